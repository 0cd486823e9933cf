// Stand-in of the game host: keeps a connection alive.
package net.minecraft.core.net.packet;

public class PacketKeepAlive extends Packet {
}
