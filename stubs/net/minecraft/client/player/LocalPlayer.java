// Stand-in for the game's LocalPlayer: shares its server player's inventory.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final ClientPacketListener f_108617_;

    public LocalPlayer(ServerPlayer server) {
        super(server.name);
        inventory = server.inventory;
        f_108617_ = new ClientPacketListener(server);
    }
}
