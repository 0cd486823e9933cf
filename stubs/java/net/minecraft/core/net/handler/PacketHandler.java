// Stand-in of the game host: a connection end that packets are queued on.
package net.minecraft.core.net.handler;

import net.minecraft.core.net.packet.Packet;

public abstract class PacketHandler {
    public abstract void addToSendQueue(Packet packet);
}
