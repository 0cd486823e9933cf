/*
 * Renders spikes as a low base slab and, when the metadata marks them raised, a grid of crossed
 * vertical textured planes standing over the whole block. The base goes through
 * renderStandardBlock. The planes are written vertex by vertex to the tessellator with their own
 * lighting, each as a front quad followed by a reversed back quad. The item form is flat and drawn
 * at half scale.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.LightmapHelper;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.block.BlockLogicSpikes;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.phys.AABB;

public class BlockModelSpikes<T extends BlockLogic> extends BlockModelStandard<T> {
    public BlockModelSpikes(Block<T> block) {
        super(block);
    }

    @Override
    public boolean render(Tessellator tessellator, int x, int y, int z) {
        int metaData = renderBlocks.blockAccess.getBlockMetadata(x, y, z);
        // The spike planes use the east-side texture for this metadata, unless an override texture
        // is set on renderBlocks.
        IconCoordinate texture = getBlockTextureFromSideAndMetadata(Side.EAST, metaData);
        if (renderBlocks.overrideBlockTexture != null) {
            texture = renderBlocks.overrideBlockTexture;
        }

        // The base plate, 3/16 tall, is drawn every time. The spike planes are added only when
        // isSpikesUp reports the metadata as raised.
        renderStandardBlock(tessellator, AABB.getTemporaryBB(0,0,0,1,0.1875f,1), x, y, z);

        if (BlockLogicSpikes.isSpikesUp(metaData)) {
            float brightness = 1.0F;
            // The planes set their own lighting: a lightmap coordinate when lightmaps are on,
            // otherwise a brightness baked into the vertex colour.
            if (LightmapHelper.isLightmapEnabled()) {
                tessellator.setLightmapCoord(block.getLightmapCoord(renderBlocks.blockAccess, x, y, z));
            }
            else {
                brightness = getBlockBrightness(renderBlocks.blockAccess, x, y, z);
            }

            tessellator.setColorOpaque_F(brightness, brightness, brightness);
            double uMin = texture.getIconUMin();
            double uMax = texture.getIconUMax();
            double vMin = texture.getIconVMin();
            double vMax = texture.getIconVMax();

            // The first group stands planes across the X axis. minX is x+0.25 and maxX is x+0.75,
            // so the three planes fall at x+0.1875 (minX-1/16), x+0.5 (minX+mid) and x+0.8125
            // (maxX+1/16). Each is a full block tall and spans the whole Z width.
            double minX = x + 0.5D - 0.25D;
            double maxX = x + 0.5D + 0.25D;
            double minZ = z + 0.5D - 0.5D;
            double maxZ = z + 0.5D + 0.5D;
            double mid = 0.25D;
            tessellator.addVertexWithUV(minX - 0.0625D, y + 1.0D, minZ, uMin, vMin);
            tessellator.addVertexWithUV(minX - 0.0625D, y + 0.0D, minZ, uMin, vMax);
            tessellator.addVertexWithUV(minX - 0.0625D, y + 0.0D, maxZ, uMax, vMax);
            tessellator.addVertexWithUV(minX - 0.0625D, y + 1.0D, maxZ, uMax, vMin);
            // Each plane is emitted a second time in reverse corner order with u swapped between
            // its ends, so it shows from behind and its texture is not mirrored there.
            tessellator.addVertexWithUV(minX - 0.0625D, y + 1.0D, maxZ, uMin, vMin);
            tessellator.addVertexWithUV(minX - 0.0625D, y + 0.0D, maxZ, uMin, vMax);
            tessellator.addVertexWithUV(minX - 0.0625D, y + 0.0D, minZ, uMax, vMax);
            tessellator.addVertexWithUV(minX - 0.0625D, y + 1.0D, minZ, uMax, vMin);
            tessellator.addVertexWithUV(minX + mid, y + 1.0D, minZ, uMin, vMin);
            tessellator.addVertexWithUV(minX + mid, y + 0.0D, minZ, uMin, vMax);
            tessellator.addVertexWithUV(minX + mid, y + 0.0D, maxZ, uMax, vMax);
            tessellator.addVertexWithUV(minX + mid, y + 1.0D, maxZ, uMax, vMin);
            tessellator.addVertexWithUV(minX + mid, y + 1.0D, maxZ, uMin, vMin);
            tessellator.addVertexWithUV(minX + mid, y + 0.0D, maxZ, uMin, vMax);
            tessellator.addVertexWithUV(minX + mid, y + 0.0D, minZ, uMax, vMax);
            tessellator.addVertexWithUV(minX + mid, y + 1.0D, minZ, uMax, vMin);
            tessellator.addVertexWithUV(maxX + 0.0625D, y + 1.0D, maxZ, uMin, vMin);
            tessellator.addVertexWithUV(maxX + 0.0625D, y + 0.0D, maxZ, uMin, vMax);
            tessellator.addVertexWithUV(maxX + 0.0625D, y + 0.0D, minZ, uMax, vMax);
            tessellator.addVertexWithUV(maxX + 0.0625D, y + 1.0D, minZ, uMax, vMin);
            tessellator.addVertexWithUV(maxX + 0.0625D, y + 1.0D, minZ, uMin, vMin);
            tessellator.addVertexWithUV(maxX + 0.0625D, y + 0.0D, minZ, uMin, vMax);
            tessellator.addVertexWithUV(maxX + 0.0625D, y + 0.0D, maxZ, uMax, vMax);
            tessellator.addVertexWithUV(maxX + 0.0625D, y + 1.0D, maxZ, uMax, vMin);
            // The second group repeats the pattern across the Z axis, with planes at z+0.1875,
            // z+0.5 and z+0.8125 spanning the full X width. That gives six double-sided planes and
            // 48 vertices in all.
            minX = x + 0.5D - 0.5D;
            maxX = x + 0.5D + 0.5D;
            minZ = z + 0.5D - 0.25D;
            maxZ = z + 0.5D + 0.25D;
            tessellator.addVertexWithUV(minX, y + 1.0D, minZ - 0.0625D, uMin, vMin);
            tessellator.addVertexWithUV(minX, y + 0.0D, minZ - 0.0625D, uMin, vMax);
            tessellator.addVertexWithUV(maxX, y + 0.0D, minZ - 0.0625D, uMax, vMax);
            tessellator.addVertexWithUV(maxX, y + 1.0D, minZ - 0.0625D, uMax, vMin);
            tessellator.addVertexWithUV(maxX, y + 1.0D, minZ - 0.0625D, uMin, vMin);
            tessellator.addVertexWithUV(maxX, y + 0.0D, minZ - 0.0625D, uMin, vMax);
            tessellator.addVertexWithUV(minX, y + 0.0D, minZ - 0.0625D, uMax, vMax);
            tessellator.addVertexWithUV(minX, y + 1.0D, minZ - 0.0625D, uMax, vMin);
            tessellator.addVertexWithUV(minX, y + 1.0D, minZ + mid, uMin, vMin);
            tessellator.addVertexWithUV(minX, y + 0.0D, minZ + mid, uMin, vMax);
            tessellator.addVertexWithUV(maxX, y + 0.0D, minZ + mid, uMax, vMax);
            tessellator.addVertexWithUV(maxX, y + 1.0D, minZ + mid, uMax, vMin);
            tessellator.addVertexWithUV(maxX, y + 1.0D, minZ + mid, uMin, vMin);
            tessellator.addVertexWithUV(maxX, y + 0.0D, minZ + mid, uMin, vMax);
            tessellator.addVertexWithUV(minX, y + 0.0D, minZ + mid, uMax, vMax);
            tessellator.addVertexWithUV(minX, y + 1.0D, minZ + mid, uMax, vMin);
            tessellator.addVertexWithUV(maxX, y + 1.0D, maxZ + 0.0625D, uMin, vMin);
            tessellator.addVertexWithUV(maxX, y + 0.0D, maxZ + 0.0625D, uMin, vMax);
            tessellator.addVertexWithUV(minX, y + 0.0D, maxZ + 0.0625D, uMax, vMax);
            tessellator.addVertexWithUV(minX, y + 1.0D, maxZ + 0.0625D, uMax, vMin);
            tessellator.addVertexWithUV(minX, y + 1.0D, maxZ + 0.0625D, uMin, vMin);
            tessellator.addVertexWithUV(minX, y + 0.0D, maxZ + 0.0625D, uMin, vMax);
            tessellator.addVertexWithUV(maxX, y + 0.0D, maxZ + 0.0625D, uMax, vMax);
            tessellator.addVertexWithUV(maxX, y + 1.0D, maxZ + 0.0625D, uMax, vMin);
        }
        return true;
    }

    @Override
    public boolean shouldItemRender3d() {
        return false;
    }

    @Override
    public float getItemRenderScale() {
        // Half scale for the item form, paired with the flat item rendering above.
        return 0.5f;
    }
}
