// Stand-in of the game host: a block that can face any of the six directions.
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.block.BlockLogicVeryRotatable;
import net.minecraft.core.util.helper.Side;

public class BlockModelVeryRotatable<T extends BlockLogic> extends BlockModelStandard<T> {
    public BlockModelVeryRotatable(Block<T> block) {
        super(block);
    }

    @Override
    public IconCoordinate getBlockTextureFromSideAndMetadata(Side side, int data) {
        Side front = BlockLogicVeryRotatable.metaToDirection(data).getSide();
        return front == null ? atlasIndices[side.getId()] : BlockModelHorizontalRotation.rotated(atlasIndices, side, front);
    }
}
