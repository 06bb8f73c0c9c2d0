// Stand-in for the game's Minecraft client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    public final LocalPlayer f_91074_;
    public final Font f_91062_ = new Font();
    public Screen f_91080_;

    public Minecraft(LocalPlayer player) { f_91074_ = player; }
    public ClientPacketListener m_91403_() { return f_91074_.f_108617_; }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        // Always 427 by 240; the game uses the window's scaled size.
        screen.m_6575_(this, 427, 240);
    }
}
