// Stand-in for the game's ServerboundContainerButtonClickPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ServerboundContainerButtonClickPacket(int m_133935_, int m_133938_) implements Packet<Object> {
}
