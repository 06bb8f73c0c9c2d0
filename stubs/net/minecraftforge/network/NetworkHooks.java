// Stand-in for Forge's NetworkHooks.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    /**
     * One counter is shared by all players in this stub; Minecraft keeps a counter for each
     * player.
     */
    private static int containerCounter;

    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        if (player.f_36096_ != null) player.m_6915_();
        player.f_36096_ = provider.m_7208_(containerCounter = containerCounter % 100 + 1, player.m_150109_(), player);
    }
}
