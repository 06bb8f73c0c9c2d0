// Stand-in for the game's ClientPacketListener: hands a packet straight to the server side.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ServerboundContainerButtonClickPacket;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
    private final ServerPlayer server;

    public ClientPacketListener(ServerPlayer server) { this.server = server; }

    public void m_104955_(Packet<?> packet) {
        // Only matching button clicks reach the server; the game sends all packets.
        if (packet instanceof ServerboundContainerButtonClickPacket click && server.f_36096_ != null && server.f_36096_.f_38840_ == click.m_133935_()) {
            server.f_36096_.m_6366_(server, click.m_133938_());
        }
    }
}
