/*
 * Draws a rope as thin boxes through the block centre: one arm toward each connected neighbour,
 * plus a small knot cube and a floor pile. render asks canConnect about all six sides first. It
 * then builds each box by resetting one temporary AABB and passing it to renderStandardBlock, so
 * every set must be followed by its render before the next set. A supporting floor also counts as
 * a downward connection.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogicLanternFirefly;
import net.minecraft.core.block.BlockLogicRope;
import net.minecraft.core.block.tag.BlockTags;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.phys.AABB;
import net.minecraft.core.world.WorldSource;

public class BlockModelRope<T extends BlockLogicRope> extends BlockModelStandard<T> {
    public BlockModelRope(Block<T> block) {
        super(block);
    }

    @Override
    public boolean render(Tessellator tessellator, int x, int y, int z) {
        WorldSource world = renderBlocks.blockAccess;
        Block<?> below;
        // A block below whose canPlaceOnSurface is true counts as a floor. It forces the downward
        // arm and adds the pile drawn at the end.
        boolean hasFloor = (below = world.getBlock(x, y - 1, z)) != null && below.canPlaceOnSurface();
        boolean hasBlockNegX = this.canConnect(world, x, y, z, Side.WEST);
        boolean hasBlockPosX = this.canConnect(world, x, y, z, Side.EAST);
        boolean hasBlockNegY = this.canConnect(world, x, y, z, Side.BOTTOM) || hasFloor;
        boolean hasBlockPosY = this.canConnect(world, x, y, z, Side.TOP);
        boolean hasBlockNegZ = this.canConnect(world, x, y, z, Side.NORTH);
        boolean hasBlockPosZ = this.canConnect(world, x, y, z, Side.SOUTH);
        // The knot is left out only when the rope runs straight through along one axis: both X
        // neighbours and nothing else, or both Y, or both Z. With no connections at all, every
        // clause holds, so a lone rope shows just the knot.
        boolean drawKnot = (!hasBlockNegX || !hasBlockPosX || hasBlockNegY || hasBlockPosY || hasBlockNegZ || hasBlockPosZ)
                && (hasBlockNegX || hasBlockPosX || !hasBlockNegY || !hasBlockPosY || hasBlockNegZ || hasBlockPosZ)
                && (hasBlockNegX || hasBlockPosX || hasBlockNegY || hasBlockPosY || !hasBlockNegZ || !hasBlockPosZ);
        AABB bounds = AABB.getTemporaryBB(0.0, 0.0, 0.0, 1.0, 1.0, 1.0);
        // Sizes are half-widths around the centre 0.5. Arms are 1/8 across, the knot is a 1/4 cube
        // and the floor pile is 3/8 wide.
        float ropeThickness = 0.0625F;
        float knotThickness = 0.125F;
        float pileWidth = 0.1875F;

        // knot
        if (drawKnot) {
            bounds.set(0.5f - knotThickness, 0.5f - knotThickness, 0.5f - knotThickness, 0.5f + knotThickness, 0.5f + knotThickness, 0.5f + knotThickness);
            this.renderStandardBlock(tessellator, bounds, x, y, z);
        }

        // up
        if (hasBlockPosY) {
            // Each arm runs from the centre to one face, so two opposite arms meet at the middle
            // and form a continuous line when the knot is skipped.
            bounds.set(0.5f - ropeThickness, 0.5f, 0.5f - ropeThickness, 0.5f + ropeThickness, 1f, 0.5f + ropeThickness);
            this.renderStandardBlock(tessellator, bounds, x, y, z);
        }

        // down
        if (hasBlockNegY) {
            bounds.set(0.5f - ropeThickness, 0.0f, 0.5f - ropeThickness, 0.5f + ropeThickness, 0.5f, 0.5f + ropeThickness);
            this.renderStandardBlock(tessellator, bounds, x, y, z);
        }

        // east
        if (hasBlockPosX) {
            bounds.set(0.5f, 0.5f - ropeThickness, 0.5f - ropeThickness, 1f, 0.5f + ropeThickness, 0.5f + ropeThickness);
            this.renderStandardBlock(tessellator, bounds, x, y, z);
        }

        // west
        if (hasBlockNegX) {
            bounds.set(0.0f, 0.5f - ropeThickness, 0.5f - ropeThickness, 0.5f, 0.5f + ropeThickness, 0.5f + ropeThickness);
            this.renderStandardBlock(tessellator, bounds, x, y, z);
        }

        // south
        if (hasBlockPosZ) {
            bounds.set(0.5f - ropeThickness, 0.5f - ropeThickness, 0.5f, 0.5f + ropeThickness, 0.5f + ropeThickness, 1f);
            this.renderStandardBlock(tessellator, bounds, x, y, z);
        }

        // north
        if (hasBlockNegZ) {
            bounds.set(0.5f - ropeThickness, 0.5f - ropeThickness, 0.0f, 0.5f + ropeThickness, 0.5f + ropeThickness, 0.5f);
            this.renderStandardBlock(tessellator, bounds, x, y, z);
        }

        if (hasFloor) {
            // Two stacked boxes form the pile: a flat one 3/8 wide and 1/8 tall, then a narrower
            // one 1/4 wide reaching 3/16 up.
            bounds.set(0.5f - pileWidth, 0.0f, 0.5f - pileWidth, 0.5f + pileWidth, knotThickness, 0.5f + pileWidth);
            this.renderStandardBlock(tessellator, bounds, x, y, z);

            bounds.set(0.5f - knotThickness, 0.0f, 0.5f - knotThickness, 0.5f + knotThickness, pileWidth, 0.5f + knotThickness);
            this.renderStandardBlock(tessellator, bounds, x, y, z);

        }

        return true;
    }

    /**
     * Looks at the block one step toward side. Below, a block with firefly lantern logic connects
     * when its metadata has bit 1 set. Above, any opaque cube or block tagged CAN_HANG_OFF
     * connects. On any side, bit 128 of this rope's own metadata lets it attach to an opaque cube.
     * Failing all of these, only another block of this same rope connects.
     */
    private boolean canConnect(WorldSource worldSource, int x, int y, int z, Side side) {
        int blockX = x + side.getOffsetX();
        int blockY = y + side.getOffsetY();
        int blockZ = z + side.getOffsetZ();
        Block<?> neighbor = worldSource.getBlock(blockX, blockY, blockZ);
        if (side == Side.BOTTOM) {
            if (Block.hasLogicClass(neighbor, BlockLogicLanternFirefly.class)) {
                int neighborMeta = worldSource.getBlockMetadata(blockX, blockY, blockZ);
                if ((neighborMeta & 1) != 0) return true;
            }
        } else if (side == Side.TOP) {
            if (worldSource.isBlockOpaqueCube(blockX, blockY, blockZ) || BlockTags.CAN_HANG_OFF.appliesTo(neighbor)) {
                return true;
            }
        }

        // With metadata 128 and stone to the west, the west arm is drawn; with metadata 0 it is
        // not, although stone above still connects through the TOP rule.
        if ((worldSource.getBlockMetadata(x, y, z) & 0b10000000) != 0 && worldSource.isBlockOpaqueCube(blockX, blockY, blockZ)) return true;

        return neighbor == this.block;
    }
}
