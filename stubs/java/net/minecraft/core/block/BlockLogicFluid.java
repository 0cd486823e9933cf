// Stand-in of the game host: a fluid; meta 0-7 is the level, 0 full.
package net.minecraft.core.block;

import net.minecraft.core.block.material.Material;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.WorldSource;

public class BlockLogicFluid extends BlockLogic {
    private static final Side[] HORIZONTAL = {Side.NORTH, Side.SOUTH, Side.WEST, Side.EAST};

    private static float levelHeight(int meta) {
        return 1.0F - ((meta & 7) + 1) / 9.0F;
    }

    /** Height at the corner (x, z): the mean over the four cells around it; fluid above fills it. */
    public static float getFluidHeight(WorldSource world, int x, int y, int z, Material material) {
        float sum = 0.0F;
        int count = 0;
        for (int i = 0; i < 4; i++) {
            int cx = x - (i & 1);
            int cz = z - (i >> 1);
            if (world.getBlockMaterial(cx, y + 1, cz) == material) return 1.0F;
            Material cell = world.getBlockMaterial(cx, y, cz);
            if (cell == material) {
                sum += levelHeight(world.getBlockMetadata(cx, y, cz));
                count++;
            } else if (!cell.isSolid()) {
                count++;
            }
        }
        return count == 0 ? 1.0F : sum / count;
    }

    /** Angle of the flow towards lower neighbouring levels, or -1000 where the surface is flat. */
    public static double getSlopeAngle(WorldSource world, int x, int y, int z, Material material) {
        int level = world.getBlockMetadata(x, y, z) & 7;
        double flowX = 0.0;
        double flowZ = 0.0;
        for (Side side : HORIZONTAL) {
            int nx = x + side.getOffsetX();
            int nz = z + side.getOffsetZ();
            if (world.getBlockMaterial(nx, y, nz) == material) {
                int diff = (world.getBlockMetadata(nx, y, nz) & 7) - level;
                flowX += side.getOffsetX() * diff;
                flowZ += side.getOffsetZ() * diff;
            }
        }
        if (flowX == 0.0 && flowZ == 0.0) return -1000.0;
        return Math.atan2(flowZ, flowX) - Math.PI / 2.0;
    }
}
