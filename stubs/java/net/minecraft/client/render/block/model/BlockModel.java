// Stand-in of the game host: base of every block model.
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.RenderBlocks;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.WorldSource;

public abstract class BlockModel<T extends BlockLogic> {
    /** Shared by every model; the host points its blockAccess at the world being drawn. */
    public static RenderBlocks renderBlocks = new RenderBlocks(null);

    public final Block<T> block;
    protected int renderLayer = 0;

    public BlockModel(Block<T> block) {
        this.block = block;
    }

    public abstract boolean render(Tessellator tessellator, int x, int y, int z);

    public abstract void renderBlockOnInventory(Tessellator tessellator, int metadata, float brightness, float alpha, Integer lightmapCoordinate);

    public void renderBlockOnInventory(Tessellator tessellator, int metadata, float brightness, Integer lightmapCoordinate) {
        renderBlockOnInventory(tessellator, metadata, brightness, 1.0F, lightmapCoordinate);
    }

    public abstract IconCoordinate getBlockTextureFromSideAndMetadata(Side side, int data);

    public IconCoordinate getBlockTexture(WorldSource blockAccess, int x, int y, int z, Side side) {
        return getBlockTextureFromSideAndMetadata(side, blockAccess.getBlockMetadata(x, y, z));
    }

    public IconCoordinate getParticleTexture(Side side, int meta) {
        return getBlockTextureFromSideAndMetadata(side, meta);
    }

    public boolean shouldItemRender3d() {
        return true;
    }

    public float getItemRenderScale() {
        return 1.0F;
    }

    public int renderLayer() {
        return renderLayer;
    }
}
