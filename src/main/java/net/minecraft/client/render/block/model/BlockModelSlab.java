/*
 * Makes a slab look like the block it is cut from. Its textures and render layer are all taken
 * from the model registered for the logic's modelBlock, using modelBlockMetadata instead of the
 * slab's own data. The item is drawn with half-height bounds.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogicSlab;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.WorldSource;

public class BlockModelSlab<T extends BlockLogicSlab> extends BlockModelStandard<T> {
    public BlockModelSlab(Block<T> block) {
        super(block);
        // The source model must already be registered with the dispatcher and be a
        // BlockModelStandard when this constructor runs.
        atlasIndices = ((BlockModelStandard) BlockModelDispatcher.getInstance().getDispatch(this.block.getLogic().modelBlock)).atlasIndices;
        withCustomItemBounds(0,0 ,0 , 1,.5,1);
    }

    @Override
    public IconCoordinate getBlockTextureFromSideAndMetadata(Side side, int data) {
        return BlockModelDispatcher.getInstance().getDispatch(block.getLogic().modelBlock).getBlockTextureFromSideAndMetadata(side, block.getLogic().modelBlockMetadata);
    }

    @Override
    public IconCoordinate getBlockTexture(WorldSource blockAccess, int x, int y, int z, Side side) {
        // Position and the slab's own data are ignored, so every placed slab of one type shows the
        // source model's faces at modelBlockMetadata.
        return BlockModelDispatcher.getInstance().getDispatch(block.getLogic().modelBlock).getBlockTextureFromSideAndMetadata(side, block.getLogic().modelBlockMetadata);
    }

    @Override
    public int renderLayer() {
        // Taking the source's layer means a slab draws in the same pass as the block it copies.
        return BlockModelDispatcher.getInstance().getDispatch(block.getLogic().modelBlock).renderLayer();
    }
}
