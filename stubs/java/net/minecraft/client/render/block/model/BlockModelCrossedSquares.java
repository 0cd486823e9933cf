// Stand-in of the game host: two crossed planes, as for plants.
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.LightmapHelper;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.util.helper.Side;

public class BlockModelCrossedSquares<T extends BlockLogic> extends BlockModelStandard<T> {
    public BlockModelCrossedSquares(Block<T> block) {
        super(block);
    }

    @Override
    public boolean render(Tessellator tessellator, int x, int y, int z) {
        IconCoordinate icon = getBlockTextureFromSideAndMetadata(Side.BOTTOM, renderBlocks.blockAccess.getBlockMetadata(x, y, z));
        if (renderBlocks.overrideBlockTexture != null) icon = renderBlocks.overrideBlockTexture;
        float brightness = 1.0F;
        if (LightmapHelper.isLightmapEnabled()) {
            tessellator.setLightmapCoord(block.getLightmapCoord(renderBlocks.blockAccess, x, y, z));
        } else {
            brightness = getBlockBrightness(renderBlocks.blockAccess, x, y, z);
        }
        tessellator.setColorOpaque_F(brightness, brightness, brightness);
        double u0 = icon.getIconUMin(), u1 = icon.getIconUMax(), v0 = icon.getIconVMin(), v1 = icon.getIconVMax();
        double a = 0.05, b = 0.95;
        // Each plane twice, front and back.
        double[][] planes = {{x + a, z + a, x + b, z + b}, {x + b, z + b, x + a, z + a}, {x + a, z + b, x + b, z + a}, {x + b, z + a, x + a, z + b}};
        for (double[] p : planes) {
            tessellator.addVertexWithUV(p[0], y + 1, p[1], u0, v0);
            tessellator.addVertexWithUV(p[0], y, p[1], u0, v1);
            tessellator.addVertexWithUV(p[2], y, p[3], u1, v1);
            tessellator.addVertexWithUV(p[2], y + 1, p[3], u1, v0);
        }
        return true;
    }

    @Override
    public boolean shouldItemRender3d() {
        return false;
    }
}
