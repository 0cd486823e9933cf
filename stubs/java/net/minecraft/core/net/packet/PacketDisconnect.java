// Stand-in of the game host: tells the server the client leaves.
package net.minecraft.core.net.packet;

public class PacketDisconnect extends Packet {
}
