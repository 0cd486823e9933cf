/*
 * Renders pumice in two passes: first an overbright pass with the still-lava texture, then a
 * normal pass with the block's own textures. lavaFlag makes both texture getters return lava
 * during the first pass. It must be cleared before the second pass, or that pass would also draw
 * lava.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.LightmapHelper;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class BlockModelPumice<T extends BlockLogic> extends BlockModelStandard<T> {
    /**
     * True only while the lava pass runs; both texture getters check it.
     */
    private boolean lavaFlag;

    public BlockModelPumice(Block<T> block) {
        super(block);
        this.lavaFlag = false;
    }

    @Override
    public boolean render(Tessellator tessellator, int x, int y, int z) {
        this.lavaFlag = true;
        boolean previousOverbright = this.renderBlocks.overbright;
        // The previous overbright setting is saved and restored so the lava pass leaves
        // renderBlocks as it found it.
        this.renderBlocks.overbright = true;
        boolean rendered = super.render(tessellator, x, y, z);
        this.renderBlocks.overbright = previousOverbright;
        this.lavaFlag = false;
        // The result is true if either pass drew anything.
        rendered |= super.render(tessellator, x, y, z);
        return rendered;
    }

    @Override
    public void renderBlockOnInventory(Tessellator tessellator, int metadata, float brightness, float alpha, @Nullable Integer lightmapCoordinate) {
        this.lavaFlag = true;
        boolean previousOverbright = this.renderBlocks.overbright;
        this.renderBlocks.overbright = true;
        // The lava cube is inset by 0.005 on every side so its faces sit just inside the outer
        // cube. It is drawn at full light from getLightmapCoord(15,15).
        AABB aabb = AABB.getTemporaryBB(0.005, 0.005, 0.005, 0.995, 0.995, 0.995);
        this.renderBlockWithBounds(tessellator, aabb, metadata, brightness, alpha, LightmapHelper.getLightmapCoord(15,15));
        this.renderBlocks.overbright = previousOverbright;
        this.lavaFlag = false;
        // With the lightmap on, the outer cube uses the player's lightmap coordinate instead of
        // the one the caller passed.
        if (LightmapHelper.isLightmapEnabled()) {
            lightmapCoordinate = Minecraft.getMinecraft().thePlayer.getLightmapCoord(1.0f);
        }
        // The same temporary box is reused, widened to the full cell for the normal pass.
        aabb.set(0.0, 0.0, 0.0, 1.0, 1.0, 1.0);
        this.renderBlockWithBounds(tessellator, aabb, metadata, brightness, alpha, lightmapCoordinate);
    }

    @Override
    public IconCoordinate getBlockTextureFromSideAndMetadata(Side side, int data) {
        if (this.lavaFlag) {
            // The lava texture is looked up on every call while the flag is set.
            return TextureRegistry.getTexture("minecraft:block/lava_still");
        }
        return super.getBlockTextureFromSideAndMetadata(side, data);
    }

    @Override
    public IconCoordinate getBlockOverbrightTextureFromSideAndMeta(Side side, int data) {
        if (this.lavaFlag) {
            return TextureRegistry.getTexture("minecraft:block/lava_still");
        }
        return super.getBlockOverbrightTextureFromSideAndMeta(side, data);
    }
}
