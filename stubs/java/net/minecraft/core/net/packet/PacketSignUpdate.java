// Stand-in of the game host: a sign's position, lines, picture and colour.
package net.minecraft.core.net.packet;

public class PacketSignUpdate extends Packet {
    public final int x;
    public final int y;
    public final int z;
    public final String[] signLines;
    public final int picture;
    public final int color;

    public PacketSignUpdate(int x, int y, int z, String[] signLines, int picture, int color) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.signLines = signLines.clone();
        this.picture = picture;
        this.color = color;
    }
}
