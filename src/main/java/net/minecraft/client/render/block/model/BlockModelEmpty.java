/*
 * Model for blocks that draw nothing: no world geometry, no inventory geometry, no particle
 * texture and a flat item form.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.util.helper.Side;

import org.jetbrains.annotations.Nullable;

public class BlockModelEmpty<T extends BlockLogic> extends BlockModelStandard<T> {
    public BlockModelEmpty(Block<T> block) {
        super(block);
    }

    /**
     * Returning false reports that no geometry was emitted for this block.
     */
    public boolean render(Tessellator tessellator, int x, int y, int z) {
        return false;
    }

    /**
     * Inventory rendering emits no vertices at all.
     */
    public void renderBlockOnInventory(Tessellator tessellator, int metadata, float brightness, float alpha, @Nullable Integer lightmapCoordinate) {
    }

    @Nullable
    @Override
    public IconCoordinate getParticleTexture(Side side, int meta) {
        return null;
    }

    @Override
    public boolean shouldItemRender3d() {
        return false;
    }
}
