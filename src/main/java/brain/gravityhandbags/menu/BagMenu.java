/*
 * Builds the contents menu for the bag in the player's selected hotbar slot. Its grid, column wide
 * and row high, is loaded from the bag's tag into slots 0 up to row times column, followed by 27
 * inventory and 9 hotbar slots. Every change to the grid is written back into the bag, and again
 * on close. If the selected stack isn't a bag, the grid is null, no slots are added and all clicks
 * are ignored.
 */
package brain.gravityhandbags.menu;

import brain.gravityhandbags.init.ModMenuTypes;
import brain.gravityhandbags.item.BagItem;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class BagMenu extends AbstractContainerMenu {

    public final ItemStack container;
    public final int row;
    public final int column;
    public TransientCraftingContainer wrapper;
    public int slotNumberDisable;
    public int slotIndexDisable;

    public BagMenu(int windowId, Inventory inventory, FriendlyByteBuf extraData) {
        super(ModMenuTypes.BAG.get(), windowId);

        this.container = inventory.m_36056_();

        if (container.m_41720_() instanceof BagItem bag) {
            this.wrapper = new TransientCraftingContainer(this, bag.getColumn(), bag.getRow());
            // Creates a tag on the bag if it is missing, so opening an empty bag gives it one.
            ContainerHelper.m_18980_(container.m_41784_(), wrapper.m_280657_());
            this.row = bag.getRow();
            this.column = bag.getColumn();
            for (int y = 0; y < row; y++) {
                for (int x = 0; x < column; x++) {
                    m_38897_(new BagSlot(wrapper, x + y * column, 11 + x * 18, 8 + y * 18));
                }
            }

            // Nine-column grids put the player inventory at x 11; the 13-column grid shifts it to
            // 48.
            int x = column == 9 ? 11 : 48;
            // Starts under the grid, e.g. 11 + 3 × 18 = 65 for three rows.
            int y = 11 + row * 18;
            for (int indexY = 0; indexY < 3; indexY++) {
                for (int indexX = 0; indexX < 9; indexX++) {
                    m_38897_(new Slot(inventory, indexX + indexY * 9 + 9, x + indexX * 18, y + indexY * 18));
                }
            }

            for (int indexX = 0; indexX < 9; indexX++) {
                Slot slot = new Slot(inventory, indexX, x + indexX * 18, y + 58);
                m_38897_(slot);
                if (inventory.f_35977_ == indexX) {
                    // Records the menu number of the bag's own hotbar slot, e.g. a 27-slot bag
                    // with hotbar 2 selected gives 27 + 27 + 2 = 56.
                    this.slotNumberDisable = slot.f_40219_;
                }
            }

            this.slotIndexDisable = inventory.f_35977_;
        } else {
            this.wrapper = null;
            // Placeholder size with no slots when the selected stack isn't a bag.
            this.row = 1;
            this.column = 9;
        }
    }

    @Override
    public void m_150399_(int slotId, int dragType, @NotNull ClickType clickType, @NotNull Player player) {
        // Blocks clicks on the bag's slot and number-key swaps into its hotbar index, so the bag
        // can't be moved while it is open.
        if (wrapper == null
                || slotId == slotNumberDisable
                || clickType == ClickType.SWAP && dragType == slotIndexDisable) {
            return;
        }
        super.m_150399_(slotId, dragType, clickType, player);
    }

    @NotNull
    @Override
    public ItemStack m_7648_(@NotNull Player player, int index) {
        if (wrapper == null
                || index == slotNumberDisable) {
            return ItemStack.f_41583_;
        }
        ItemStack copy = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack item = slot.m_7993_();
            copy = item.m_41777_();
            if (index < wrapper.m_6643_()) {
                // Grid slots move to the player slots filled from the end, so the hotbar is tried
                // first; player slots move into the grid from its start.
                if (!this.m_38903_(item, wrapper.m_6643_(), this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(item, 0, wrapper.m_6643_(), false)) {
                return ItemStack.f_41583_;
            }
            if (item.m_41619_()) {
                // An emptied slot is cleared; otherwise it is only marked changed.
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }
        return copy;
    }

    /**
     * The grid is written into the bag's tag whenever one of its slots is set.
     */
    @Override
    public void m_6199_(@NotNull Container container) {
        ContainerHelper.m_18973_(this.container.m_41784_(), wrapper.m_280657_());
    }

    /**
     * A merge into the grid only marks its slot changed, so the grid is written again on close.
     */
    @Override
    public void m_6877_(@NotNull Player player) {
        super.m_6877_(player);
        if (wrapper != null) {
            m_6199_(wrapper);
        }
    }

    @Override
    public boolean m_6875_(@NotNull Player player) {
        Inventory inventory = player.m_150109_();
        return inventory.f_35977_ == slotIndexDisable
                && inventory.m_36056_() == container;
    }

    private class BagSlot extends Slot {

        public BagSlot(Container container, int index, int x, int y) {
            super(container, index, x, y);
        }

        @Override
        public boolean m_5857_(@NotNull ItemStack stack) {
            // Placement is refused when there is no grid and otherwise left to the grid container.
            return wrapper != null
                    && wrapper.m_7013_(getSlotIndex(), stack);
        }
    }
}
