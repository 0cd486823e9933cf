/*
 * Renders portal blocks as transparent faces on render layer 1. Each dye colour gets its own
 * texture, chosen from the metadata, and faces are not drawn where the block at the checked
 * position is this same block.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogicPortal;
import net.minecraft.core.util.helper.DyeColor;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.phys.AABB;
import net.minecraft.core.world.WorldSource;

public class BlockModelPortal<T extends BlockLogicPortal> extends BlockModelTransparent<T> {
    protected IconCoordinate[] colors = new IconCoordinate[16];

    /**
     * Texture keys are rootTexKey with the colour's colorID appended, stored at that colour's
     * blockMeta.
     */
    public BlockModelPortal(Block<T> block, String rootTexKey) {
        super(block, false);
        for (DyeColor color : DyeColor.values()) {
            this.colors[color.blockMeta] = TextureRegistry.getTexture(rootTexKey + color.colorID);
        }
        // Puts this model on render layer 1.
        this.onRenderLayer(1);
    }

    @Override
    public boolean shouldSideBeRendered(WorldSource blockAccess, AABB bounds, int x, int y, int z, int side) {
        // If the block at the given coordinates has this block's id, the face is hidden before the
        // inherited transparency rules are consulted.
        if (blockAccess.getBlockId(x,y,z) == this.block.id()) {
            return false;
        }
        return super.shouldSideBeRendered(blockAccess, bounds, x, y, z, side);
    }

    @Override
    public IconCoordinate getBlockTextureFromSideAndMetadata(Side side, int data) {
        // The block logic turns metadata into a DyeColor, and its blockMeta selects the texture.
        return this.colors[this.block.getLogic().fromMetadata(data).blockMeta];
    }
}
