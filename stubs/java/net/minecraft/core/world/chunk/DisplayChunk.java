// Stand-in of the game host: the block the model viewer shows, and where.
package net.minecraft.core.world.chunk;

import net.minecraft.core.block.entity.TileEntity;

public class DisplayChunk {
    public static int displayBlockId;
    public static int displayBlockMeta;
    public static int displayBlockPosX;
    public static int displayBlockPosY;
    public static int displayBlockPosZ;
    public static TileEntity displayTileEntity;
}
