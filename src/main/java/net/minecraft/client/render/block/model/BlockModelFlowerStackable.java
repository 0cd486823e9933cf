/*
 * Selects textures for a BlockModelCrossedSquares subclass from the stack count held in metadata.
 * The four textures are named by appending 0 to 3 to the base name.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogicFlowerStackable;
import net.minecraft.core.util.helper.Side;

public class BlockModelFlowerStackable<T extends BlockLogicFlowerStackable> extends BlockModelCrossedSquares<T> {

    private final IconCoordinate[] ICONS = new IconCoordinate[4];

    public BlockModelFlowerStackable(Block<T> block, String baseTexture) {
        super(block);

        for(int i = 0; i < 4; i++){
            ICONS[i] = TextureRegistry.getTexture(baseTexture + i);
        }
    }

    @Override
    public IconCoordinate getBlockTextureFromSideAndMetadata(Side side, int data) {
        int stackCount = BlockLogicFlowerStackable.getStackCount(data);
        // Counts above 3 fall back to the first texture rather than indexing past the four-entry
        // array.
        if(stackCount > 3){
            return ICONS[0];
        }
        return ICONS[stackCount];
    }
}
