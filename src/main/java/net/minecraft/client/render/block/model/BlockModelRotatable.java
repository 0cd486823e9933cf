/*
 * Picks a face texture by turning the block's metadata into a row of a shared orientation table,
 * so one set of atlas icons serves every rotation.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.helper.Sides;

public class BlockModelRotatable<T extends BlockLogic> extends BlockModelStandard<T> {
    public BlockModelRotatable(Block<T> block) {
        super(block);
    }

    @Override
    public IconCoordinate getBlockTextureFromSideAndMetadata(Side side, int data) {
        // The table holds six entries per data value, one per side id. For example, data 2 with
        // side id 3 reads entry 15, whose value indexes atlasIndices.
        int index = Sides.orientationLookUp[6 * data + side.getId()];
        return atlasIndices[index];
    }
}
