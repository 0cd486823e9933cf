// Stand-in of the game host: data attached to one block position; carriable ones can be picked up.
package net.minecraft.core.block.entity;

import net.minecraft.core.block.Block;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

public class TileEntity {
    public World worldObj;
    public int x, y, z;
    private int carriedId;
    private int carriedMeta;

    public Block<?> getBlock() {
        return worldObj == null ? null : worldObj.getBlock(x, y, z);
    }

    public int getBlockMeta() {
        return worldObj == null ? 0 : worldObj.getBlockMetadata(x, y, z);
    }

    public void setChanged() {
        if (worldObj != null) worldObj.markBlockDirty(x, y, z);
    }

    public boolean canBeCarried(World world, Player player) {
        return false;
    }

    /** Takes the block and this entity out of the world; the result is what the player carries. */
    public TileEntity pickup(World world, Player player) {
        carriedId = world.getBlockId(x, y, z);
        carriedMeta = world.getBlockMetadata(x, y, z);
        world.setBlockWithNotify(x, y, z, 0);
        return this;
    }

    /** Puts the carried block back against the clicked side, if that cell is empty. */
    public boolean tryPlace(World world, Player player, int blockX, int blockY, int blockZ, Side side, double xPlaced, double yPlaced) {
        int px = blockX + side.getOffsetX();
        int py = blockY + side.getOffsetY();
        int pz = blockZ + side.getOffsetZ();
        if (world.getBlockId(px, py, pz) != 0) return false;
        world.setBlockAndMetadataWithNotify(px, py, pz, carriedId, carriedMeta);
        world.setBlockEntity(px, py, pz, this);
        return true;
    }
}
