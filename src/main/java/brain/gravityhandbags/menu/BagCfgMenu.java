/*
 * Builds the settings menu for the bag in the player's selected hotbar slot. Menu indices 0–17 are
 * ghost filter slots over a 9 by 2 grid loaded from the bag's "filters" tag; 27 inventory slots
 * and 9 hotbar slots follow. Ghost slots only hold one-count copies, set by clicks or
 * shift-clicks, and each change is written straight back to the bag. The bag's own hotbar slot is
 * locked, and the menu closes if the selection changes.
 */
package brain.gravityhandbags.menu;

import brain.gravityhandbags.init.ModMenuTypes;
import brain.gravityhandbags.item.setting.FilterType;
import brain.gravityhandbags.item.setting.ModeType;

import net.minecraft.nbt.CompoundTag;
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

public class BagCfgMenu extends AbstractContainerMenu {

    public final ItemStack container;
    public TransientCraftingContainer wrapper;
    public int slotNumberDisable;
    public int slotIndexDisable;

    public BagCfgMenu(int windowId, Inventory inventory, FriendlyByteBuf extraData) {
        super(ModMenuTypes.BAG_CFG.get(), windowId);

        // Holds the selected stack itself, so writes to its tag change the bag.
        this.container = inventory.m_36056_();

        this.wrapper = new TransientCraftingContainer(this, 9, 2);
        ContainerHelper.m_18980_(container.m_41698_("filters"), wrapper.m_280657_());
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < 9; x++) {
                m_38897_(new FakeSlot(wrapper, x + y * 9, 8 + x * 18, 8 + y * 18));
            }
        }

        int x, y;
        for (y = 0; y < 3; y++) {
            for (x = 0; x < 9; x++) {
                // Inventory indices 9 to 35 are the three main rows; the hotbar follows at 0 to 8.
                m_38897_(new Slot(inventory, x + y * 9 + 9, 8 + x * 18, 85 + y * 18));
            }
        }

        for (x = 0; x < 9; x++) {
            Slot slot = new Slot(inventory, x, 8 + x * 18, 143);
            m_38897_(slot);
            if (inventory.f_35977_ == x) {
                // Records the menu number of the bag's hotbar slot, e.g. hotbar 3 becomes 18 + 27
                // + 3 = 48.
                this.slotNumberDisable = slot.f_40219_;
            }
        }

        this.slotIndexDisable = inventory.f_35977_;
    }

    @Override
    public void m_150399_(int slotId, int dragType, @NotNull ClickType clickType, @NotNull Player player) {
        // Blocks clicks on the bag's slot and number-key swaps into its hotbar index; for a swap,
        // dragType carries the pressed hotbar key.
        if (wrapper == null
                || slotId == slotNumberDisable
                || clickType == ClickType.SWAP && dragType == slotIndexDisable) {
            return;
        }
        if (slotId >= 0 && slotId < 18) {
            Slot slot = f_38839_.get(slotId);
            if (slot != null) {
                // A left click stores a one-count copy of the carried stack and any other button
                // clears; the carried stack is never taken.
                slot.m_5852_(dragType == 0 ? m_142621_() : ItemStack.f_41583_);
            }
            return;
        }
        super.m_150399_(slotId, dragType, clickType, player);
    }

    @NotNull
    @Override
    public ItemStack m_7648_(@NotNull Player player, int slotNum) {
        if (wrapper == null
                || slotNum == slotNumberDisable) {
            return ItemStack.f_41583_;
        }
        if (slotNum >= 0 && slotNum < 18) {
            // Shift-clicking a ghost slot clears it.
            f_38839_.get(slotNum).m_5852_(ItemStack.f_41583_);
        } else if (slotNum >= 18) {
            Slot src = f_38839_.get(slotNum);
            if (src != null) {
                ItemStack item = src.m_7993_();
                if (!item.m_41619_()) {
                    // Copies into the first empty ghost slot only; with all 18 filled, nothing
                    // happens.
                    for (int i = 0; i < 18; i++) {
                        if (wrapper.m_8020_(i).m_41619_()) {
                            Slot dest = f_38839_.get(i);
                            if (dest != null) {
                                dest.m_5852_(item);
                            }
                            break;
                        }
                    }
                }
            }
        }
        // Always empty, so no real item moves.
        return ItemStack.f_41583_;
    }

    /**
     * The ghost items are written into the bag's "filters" element whenever one is set.
     */
    @Override
    public void m_6199_(@NotNull Container container) {
        ContainerHelper.m_18973_(this.container.m_41698_("filters"), wrapper.m_280657_());
    }

    /**
     * Settings screen buttons: 0 filter, 1 mode, 2 owner on/off, 3 pickup on/off.
     */
    @Override
    public boolean m_6366_(@NotNull Player player, int id) {
        CompoundTag tag = container.m_41784_();
        switch (id) {
            case 0 -> FilterType.cycle(container);
            case 1 -> ModeType.cycle(container);
            case 2 -> {
                // Toggles ownership: an existing owner compound is removed, otherwise the clicking
                // player's UUID and name are stored.
                if (tag.m_128425_("owner", 10)) {
                    tag.m_128473_("owner");
                } else {
                    container.m_41698_("owner").m_128362_("uuid", player.m_20148_());
                    container.m_41698_("owner").m_128359_("name", player.m_7755_().getString());
                }
            }
            // A missing flag reads false, so the first press turns pickup on.
            case 3 -> tag.m_128379_("pickup", !tag.m_128471_("pickup"));
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean m_6875_(@NotNull Player player) {
        Inventory inventory = player.m_150109_();
        // Compares stack identity, so the menu stays valid only while the same stack sits in the
        // same selected slot.
        return inventory.f_35977_ == slotIndexDisable
                && inventory.m_36056_() == container;
    }

    private static class FakeSlot extends Slot {

        public FakeSlot(Container container, int index, int x, int y) {
            super(container, index, x, y);
        }

        @Override
        public void m_5852_(ItemStack item) {
            // Ghost slots always keep a copy of one item.
            super.m_5852_(item.m_255036_(1));
        }

        @Override
        public void m_142406_(@NotNull Player player, @NotNull ItemStack stack) {
        }

        @Override
        public boolean m_5857_(@NotNull ItemStack stack) {
            // Refusing normal placement and pickup means ghost contents change only through the
            // menu's click overrides.
            return false;
        }

        @Override
        public boolean m_8010_(@NotNull Player player) {
            return false;
        }
    }
}
