// Stand-in for the game's AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = new NonNullList<>();
    public final int f_38840_;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> type, int containerId) { f_38840_ = containerId; }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public ItemStack m_142621_() { return carried; }
    public void m_142503_(ItemStack stack) { carried = stack; }
    public abstract ItemStack m_7648_(Player player, int index);
    public abstract boolean m_6875_(Player player);
    public void m_6199_(Container container) {}
    public void m_6877_(Player player) {}
    public boolean m_6366_(Player player, int id) { return false; }

    /**
     * In this stub, the button only picks the slot for a swap, and a pickup always takes the whole
     * stack. Minecraft's version also splits stacks on a right click, merges matching stacks,
     * handles clicks outside the menu and repeats quick moves.
     */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        if (clickType == ClickType.QUICK_MOVE) {
            m_7648_(player, slotId);
            return;
        }
        Slot slot = f_38839_.get(slotId);
        ItemStack item = slot.m_7993_();
        if (clickType == ClickType.SWAP) {
            Inventory inventory = player.m_150109_();
            slot.m_5852_(inventory.m_8020_(button));
            inventory.m_6836_(button, item);
        } else if (carried.m_41619_()) {
            if (item.m_41619_() || !slot.m_8010_(player)) return;
            carried = item;
            slot.m_5852_(ItemStack.f_41583_);
            slot.m_142406_(player, item);
        } else if (slot.m_5857_(carried)) {
            slot.m_5852_(carried);
            carried = item;
        }
    }

    protected boolean m_38903_(ItemStack stack, int from, int to, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < to - from && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? to - 1 - n : from + n);
                ItemStack item = slot.m_7993_();
                if (pass == 0 && ItemStack.m_150942_(stack, item)) {
                    int count = Math.min(stack.m_41613_(), item.m_41741_() - item.m_41613_());
                    item.m_41769_(count);
                    stack.m_41774_(count);
                    slot.m_6654_();
                    moved |= count > 0;
                } else if (pass == 1 && item.m_41619_() && slot.m_5857_(stack)) {
                    // Places the whole stack in one slot; Minecraft caps it at the slot's limit.
                    slot.m_5852_(stack.m_41620_(stack.m_41613_()));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
