// Stand-in of the game host: a block whose metadata is the side id its front faces.
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.util.helper.Side;

public class BlockModelHorizontalRotation<T extends BlockLogic> extends BlockModelStandard<T> {
    public BlockModelHorizontalRotation(Block<T> block) {
        super(block);
    }

    @Override
    public IconCoordinate getBlockTextureFromSideAndMetadata(Side side, int data) {
        return rotated(atlasIndices, side, Side.getSideById(Math.min(Math.max(data, 0), 5)));
    }

    /** atlas holds the textures of a block facing north: front at 2, back at 3, other sides at 4. */
    static IconCoordinate rotated(IconCoordinate[] atlas, Side side, Side front) {
        if (side == front) return atlas[Side.NORTH.getId()];
        if (side.getId() == (front.getId() ^ 1)) return atlas[Side.SOUTH.getId()];
        if (side == Side.TOP || side == Side.BOTTOM) return atlas[side.getId()];
        return atlas[Side.WEST.getId()];
    }
}
