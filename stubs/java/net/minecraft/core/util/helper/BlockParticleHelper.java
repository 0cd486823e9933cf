// Stand-in of the game host: packs block id, side and metadata into one particle data int.
package net.minecraft.core.util.helper;

public class BlockParticleHelper {
    public static int encodeBlockParticleData(int id, Side side, int meta) {
        return (id & 0xFFFF) | (side.getId() & 0xF) << 16 | (meta & 0xFF) << 20;
    }

    public static int decodeBlockID(int data) {
        return data & 0xFFFF;
    }

    public static Side decodeBlockSide(int data) {
        return Side.getSideById(data >> 16 & 0xF);
    }

    public static int decodeBlockMeta(int data) {
        return data >>> 20 & 0xFF;
    }
}
