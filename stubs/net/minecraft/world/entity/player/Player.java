// Stand-in for the game's Player.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public abstract class Player {
    public final String name;
    public Inventory inventory = new Inventory();
    public ItemStack offhand = ItemStack.f_41583_;
    public boolean creative, sneaking;
    public final List<Component> messages = new ArrayList<>();
    public AbstractContainerMenu f_36096_;

    protected Player(String name) { this.name = name; }
    public UUID m_20148_() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
    public Component m_7755_() { return Component.m_237113_(name); }
    public Inventory m_150109_() { return inventory; }
    public ItemStack m_21205_() { return inventory.m_36056_(); }
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? m_21205_() : offhand; }
    public boolean m_7500_() { return creative; }
    public boolean m_6144_() { return sneaking; }
    public void m_213846_(Component message) { messages.add(message); }

    public void m_6915_() {
        f_36096_.m_6877_(this);
        // This stub starts and leaves the open menu as null; Minecraft resets it to the player's
        // own inventory menu.
        f_36096_ = null;
    }
}
