// Stand-in of the game host: renames the item in an inventory slot.
package net.minecraft.core.net.packet;

public class PacketSetItemName extends Packet {
    public final int slot;
    public final String name;

    public PacketSetItemName(int slot, String name) {
        this.slot = slot;
        this.name = name;
    }
}
