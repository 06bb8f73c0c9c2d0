/*
 * An item that stacks to one and keeps its contents and settings in its own NBT. Row and column
 * fix the grid size. Using it in the main hand opens the contents or settings menu on the server,
 * and pickup merges a picked-up stack into the stored grid, which is read fresh and written back
 * on each call.
 */
package brain.gravityhandbags.item;

import brain.gravityhandbags.item.setting.FilterType;
import brain.gravityhandbags.item.setting.ModeType;
import brain.gravityhandbags.menu.BagCfgMenu;
import brain.gravityhandbags.menu.BagMenu;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BagItem extends Item {

    private final int row;
    private final int column;

    public BagItem(Rarity rarity, int row, int column) {
        // A max stack size of one keeps each stack's tag holding exactly one bag's contents.
        super(new Item.Properties().m_41497_(rarity).m_41487_(1));
        this.row = row;
        this.column = column;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldItem, ItemStack newItem, boolean slotChanged) {
        // Compares item types only, so tag changes from filling the bag don't replay the held-item
        // animation.
        return !oldItem.m_150930_(newItem.m_41720_());
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResultHolder.m_19098_(player.m_21120_(hand));
        }
        ItemStack bag = player.m_21205_();
        // Only the server opens menus, and only when the main-hand stack is this same bag item.
        if (player instanceof ServerPlayer serverPlayer && bag.m_150930_(this)) {
            if (!player.m_7500_() && bag.m_41782_()) {
                CompoundTag tag = bag.m_41783_();
                // 10: compound tag, 11: int array (UUID)
                if (tag.m_128425_("owner", 10)) {
                    tag = tag.m_128469_("owner");
                    // A stored owner UUID that differs from the user's sends a warning and returns
                    // without opening; creative players skip this check.
                    if (tag.m_128425_("uuid", 11) && !player.m_20148_().equals(tag.m_128342_("uuid"))) {
                        player.m_213846_(Component.m_237115_("msg.gravityhandbags.bag.security.warn"));
                        return InteractionResultHolder.m_19090_(bag);
                    }
                }
            }
            // Sneaking opens the settings menu; both menus read the bag from the player's selected
            // stack.
            NetworkHooks.openScreen(serverPlayer, player.m_6144_() ? BAG_CFG : BAG);
        }
        return InteractionResultHolder.m_19092_(bag, level.f_46443_);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> hovers, @NotNull TooltipFlag tooltipFlag) {
        // Shows the total slot count, e.g. 3 rows by 9 columns gives 27.
        hovers.add(Component.m_237110_("tooltip.gravityhandbags.bag.size", row * column));
        hovers.add(Component.m_237115_("tooltip.gravityhandbags.bag.open"));
        hovers.add(Component.m_237115_("tooltip.gravityhandbags.bag.open.config"));
    }

    /**
     * Takes from a picked-up stack what the bag's settings let it; the rest stays on the stack.
     */
    public void pickup(@NotNull ItemStack bag, @NotNull ItemStack stack) {
        // A missing pickup flag reads false, so a bag never takes items until pickup is switched
        // on in its settings.
        if (stack.m_41619_() || !bag.m_41782_() || !bag.m_41783_().m_128471_("pickup") || !FilterType.of(bag).test(bag, stack)) {
            return;
        }
        ModeType mode = ModeType.of(bag);
        if (mode == ModeType.CLEAN) {
            // CLEAN empties the picked-up stack without storing it.
            stack.m_41764_(0);
            return;
        }
        // Sized row times column, e.g. 27 for level 2.
        NonNullList<ItemStack> items = NonNullList.m_122780_(row * column, ItemStack.f_41583_);
        ContainerHelper.m_18980_(bag.m_41783_(), items);
        // Both modes top up stacks of the same item and tag; only NONE then fills empty slots.
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            ItemStack item = items.get(i);
            if (ItemStack.m_150942_(item, stack)) {
                // Moves no more than the slot's free space; e.g. 40 picked up onto a 60-count
                // stack with limit 64 moves 4 and leaves 36 for the next slot.
                int count = Math.min(stack.m_41613_(), item.m_41741_() - item.m_41613_());
                item.m_41769_(count);
                stack.m_41774_(count);
            }
        }
        for (int i = 0; i < items.size() && !stack.m_41619_() && mode == ModeType.NONE; i++) {
            if (items.get(i).m_41619_()) {
                // Splits off the whole remaining count into the first empty slot, which empties
                // the stack and ends the loop.
                items.set(i, stack.m_41620_(stack.m_41613_()));
            }
        }
        // The list is a copy, so without this write-back every change is lost.
        ContainerHelper.m_18973_(bag.m_41783_(), items);
    }

    /**
     * Opens the contents menu with an empty title and no extra data; BAG_CFG does the same for the
     * settings menu.
     */
    private static final MenuProvider BAG = new MenuProvider() {
        @NotNull
        @Override
        public Component m_5446_() {
            return Component.m_237119_();
        }

        @NotNull
        @Override
        public AbstractContainerMenu m_7208_(int windowId, @NotNull Inventory inventory, @NotNull Player player) {
            return new BagMenu(windowId, inventory, null);
        }
    };

    private static final MenuProvider BAG_CFG = new MenuProvider() {
        @NotNull
        @Override
        public Component m_5446_() {
            return Component.m_237119_();
        }

        @NotNull
        @Override
        public AbstractContainerMenu m_7208_(int windowId, @NotNull Inventory inventory, @NotNull Player player) {
            return new BagCfgMenu(windowId, inventory, null);
        }
    };
}
