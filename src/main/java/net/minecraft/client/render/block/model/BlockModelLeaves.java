/*
 * Renders leaves whose texture and face culling depend on a single graphics flag shared by every
 * leaves model. In fancy mode every side uses the "_fancy" variant of the texture. Otherwise each
 * side uses its own texture, and faces are dropped where the checked position holds this same
 * block.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.phys.AABB;
import net.minecraft.core.world.WorldSource;

public class BlockModelLeaves<T extends BlockLogic> extends BlockModelStandard<T> {
    /**
     * Static, so one setGraphicsLevel call switches all leaves models at once.
     */
    protected static boolean fancyGraphics = false;
    protected final IconCoordinate fancyLeavesTexture;

    public BlockModelLeaves(Block<T> block, String leavesTex) {
        super(block);
        withTextures(leavesTex);
        this.fancyLeavesTexture = TextureRegistry.getTexture(leavesTex + "_fancy");
    }

    public static void setGraphicsLevel(boolean graphicsLevel) {
        fancyGraphics = graphicsLevel;
    }

    @Override
    public IconCoordinate getBlockTextureFromSideAndMetadata(Side side, int data) {
        return fancyGraphics ? fancyLeavesTexture : atlasIndices[side.getId()];
    }

    @Override
    public boolean shouldSideBeRendered(WorldSource blockAccess, AABB bounds, int x, int y, int z, int side) {
        int blockId = blockAccess.getBlockId(x, y, z);
        // A face is hidden only when fancy mode is off and the block id at the given position
        // equals this block's id; every other case goes to the standard check.
        if (!fancyGraphics && blockId == block.id()) {
            return false;
        }

        return super.shouldSideBeRendered(blockAccess, bounds, x, y, z, side);
    }
}
