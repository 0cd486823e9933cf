/*
 * Draws a horizontally rotated pumpkin with an extra overbright overlay on exactly one side.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.util.helper.Side;

public class BlockModelPumpkinRedstone<T extends BlockLogic> extends BlockModelHorizontalRotation<T> {
    protected IconCoordinate overlay;

    public BlockModelPumpkinRedstone(Block<T> block) {
        super(block);
        this.overlay = TextureRegistry.getTexture("minecraft:block/pumpkin_redstone/front_overlay");
    }

    @Override
    public IconCoordinate getBlockOverbrightTextureFromSideAndMeta(Side side, int data) {
        // The overlay goes only on the side whose id equals the metadata; for example, data 2 puts
        // it on side id 2, and every other side returns null and gets no overlay.
        if (side.getId() == data) return overlay;
        return null;
    }

    @Override
    public boolean hasOverbright() {
        // Always reports an overbright layer, so the overbright texture getter above is consulted.
        return true;
    }
}
