// Stand-in of the game host: a fence post with bars towards connecting neighbours.
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.block.BlockLogicFence;
import net.minecraft.core.util.phys.AABB;
import net.minecraft.core.world.WorldSource;

public class BlockModelFence<T extends BlockLogic> extends BlockModelStandard<T> {
    public BlockModelFence(Block<T> block) {
        super(block);
    }

    @Override
    public boolean render(Tessellator tessellator, int x, int y, int z) {
        WorldSource world = renderBlocks.blockAccess;
        renderStandardBlock(tessellator, AABB.getTemporaryBB(0.375, 0.0, 0.375, 0.625, 1.0, 0.625), x, y, z);
        boolean west = connects(world, x - 1, y, z), east = connects(world, x + 1, y, z);
        boolean north = connects(world, x, y, z - 1), south = connects(world, x, y, z + 1);
        for (double barY : new double[]{0.375, 0.75}) {
            if (west || east) {
                renderStandardBlock(tessellator, AABB.getTemporaryBB(west ? 0.0 : 0.375, barY, 0.4375, east ? 1.0 : 0.625, barY + 0.1875, 0.5625), x, y, z);
            }
            if (north || south) {
                renderStandardBlock(tessellator, AABB.getTemporaryBB(0.4375, barY, north ? 0.0 : 0.375, 0.5625, barY + 0.1875, south ? 1.0 : 0.625), x, y, z);
            }
        }
        return true;
    }

    protected boolean connects(WorldSource world, int x, int y, int z) {
        return Block.hasLogicClass(world.getBlock(x, y, z), BlockLogicFence.class) || world.isBlockOpaqueCube(x, y, z);
    }

    @Override
    public boolean shouldItemRender3d() {
        return false;
    }
}
