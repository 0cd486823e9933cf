/*
 * Renders a seat in two passes over its state-dependent bounds: first the box without its bottom
 * face, then a copy whose floor is lifted 3/16, drawn with the bottom enabled and renderBitMask
 * set to all six low bits.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.phys.AABB;

public class BlockModelSeat<T extends BlockLogic> extends BlockModelStandard<T> {
    public BlockModelSeat(Block<T> block) {
        super(block);
    }

    @Override
    public boolean render(Tessellator tessellator, int x, int y, int z) {
        AABB bounds = block.getBlockBoundsFromState(this.renderBlocks.blockAccess, x, y, z);
        setRenderSide(Side.BOTTOM, false);
        renderStandardBlock(tessellator, bounds, x, y, z);
        renderBlocks.renderBitMask = 0b111111;
        setRenderSide(Side.BOTTOM, true);
        bounds.minY += 0.1875;
        renderStandardBlock(tessellator, bounds, x, y, z);
        // Resetting to 0 keeps the mask set here from carrying into later blocks drawn through the
        // same renderBlocks.
        renderBlocks.renderBitMask = 0;

        return true;
    }

    @Override
    public boolean shouldItemRender3d() {
        return false;
    }
}
