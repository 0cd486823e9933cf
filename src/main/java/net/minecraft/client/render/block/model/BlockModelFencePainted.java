/*
 * Paints every fence face with the shared painted-plank texture chosen by metadata.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogicFence;
import net.minecraft.core.util.helper.Side;

public class BlockModelFencePainted<T extends BlockLogicFence> extends BlockModelFence<T> {
    public BlockModelFencePainted(Block<T> block) {
        super(block);
    }

    @Override
    public IconCoordinate getBlockTextureFromSideAndMetadata(Side side, int meta) {
        // Only the low four bits select the entry, so the index stays within 0..15 whatever the
        // higher bits hold.
        return BlockModelPlanksPainted.texCoords[meta & 0xF];
    }
}
