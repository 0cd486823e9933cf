/*
 * Draws a lantern from hand-placed quads in world space: an inner box, a larger outer box around
 * it, and a crossed pair of planes above them. The low metadata bit sets the height. When it is
 * clear the body sits on the block floor, and when it is set the body is lifted by 6/16. Every
 * quad takes its UVs from sub-regions of the single bottom-side icon, measured in sixteenths.
 * Lighting is set once on the tessellator before any vertex is added.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.LightmapHelper;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.util.helper.Side;

/**
 * render never calls the superclass render and adds every quad with no culling check, so block
 * bounds and neighbouring blocks don't affect the shape.
 */
public class BlockModelLantern<T extends BlockLogic> extends BlockModelStandard<T> {

    public BlockModelLantern(Block<T> block) {
        super(block);
    }

    @Override
    public boolean render(Tessellator tessellator, int x, int y, int z) {
        int meta = renderBlocks.blockAccess.getBlockMetadata(x, y, z);
        // Only bit 0 of the metadata is read here; the whole value is also passed to the texture
        // lookup below.
        boolean isHanging = (meta & 1) == 0;
        float brightness = 1.0F;
        // With lightmapping on, light comes from the lightmap coordinate and the color stays full
        // white; otherwise the block brightness is baked into the vertex color.
        if (LightmapHelper.isLightmapEnabled()) {
            tessellator.setLightmapCoord(block.getLightmapCoord(renderBlocks.blockAccess, x, y, z));
        } else {
            brightness = getBlockBrightness(renderBlocks.blockAccess, x, y, z);
        }
        tessellator.setColorOpaque_F(brightness, brightness, brightness);
        //coordinate calculations
        float yOffset = isHanging ? 0F : 0.375F;
        // The interior box is 4/16 wide, centred on the block, and runs from 1/16 to 7/16 above
        // the body base; with bit 0 set it spans y 0.4375 to 0.8125 within the block.
        float intMinX = x + 0.5F - 0.125F; //interior, where the candle is
        float intMinY = y + yOffset + 0.0625F;
        float intMinZ = z + 0.5F - 0.125F;
        float intMaxX = x + 0.5F + 0.125F;
        float intMaxY = y + (0.4375F + yOffset);
        float intMaxZ = z + 0.5F + 0.125F;
        // The exterior box is 6/16 wide and 8/16 tall from the body base, so it encloses the
        // interior with a 1/16 margin on all six sides.
        float extMinX = x + 0.5F - 0.1875F; //exterior
        float extMinY = y + yOffset;
        float extMinZ = z + 0.5F - 0.1875F;
        float extMaxX = x + 0.5F + 0.1875F;
        float extMaxY = y + (0.5F + yOffset);
        float extMaxZ = z + 0.5F + 0.1875F;
        // The hook uses the interior's 4/16 square and starts at the interior top, 1/16 inside the
        // exterior; with the body raised its top is 0.4375 + 0.375 + 0.25 = 1.0625, one sixteenth
        // above the block.
        float hookMinX = x + 0.5F - 0.125F;
        float hookMinZ = z + 0.5F - 0.125F;
        float hookMaxX = x + 0.5F + 0.125F;
        float hookMaxY = intMaxY + 0.25F;
        float hookMaxZ = z + 0.5F + 0.125F;
        //texture management
        IconCoordinate texIndex = getBlockTextureFromSideAndMetadata(Side.BOTTOM, meta);
        // Every UV bound below comes from one icon; the sub-icon offsets are fractions of it, so
        // onePix * n marks n sixteenths across.
        double texU = texIndex.getIconUMin();
        double texV = texIndex.getIconVMin();
        double onePix = 0.0625;
        // Exterior sides take the 6x8 region u 0-6, v 6-14, one texel per sixteenth of the 6/16 by
        // 8/16 faces; the top takes u 0-6, v 0-6 and the bottom the 6x6 square beside it at u
        // 6-12.
        double extSideMinU = texU;
        double extSideMaxU = texIndex.getSubIconU(onePix * 6);
        double extSideMinV = texIndex.getSubIconV(onePix * 6);
        double extSideMaxV = texIndex.getSubIconV(onePix * 14);
        double extTopMinU = texU;
        double extTopMaxU = texIndex.getSubIconU(onePix * 6);
        double extTopMinV = texV;
        double extTopMaxV = texIndex.getSubIconV(onePix * 6);
        double extBottomMinU = texIndex.getSubIconU(onePix * 6);
        double extBottomMaxU = texIndex.getSubIconU(onePix * 12);
        double extBottomMinV = texV;
        double extBottomMaxV = texIndex.getSubIconV(onePix * 6);
        // Interior sides take the 4x6 region u 6-10, v 10-16; the interior top and bottom share
        // the 4x4 square u 6-10, v 6-10.
        double sideMinU = texIndex.getSubIconU(onePix * 6);
        double sideMaxU = texIndex.getSubIconU(onePix * 10);
        double sideMinV = texIndex.getSubIconV(onePix * 10);
        double sideMaxV = texIndex.getSubIconV(onePix * 16);
        double topMinU = texIndex.getSubIconU(onePix * 6);
        double topMaxU = texIndex.getSubIconU(onePix * 10);
        double topMinV = texIndex.getSubIconV(onePix * 6);
        double topMaxV = texIndex.getSubIconV(onePix * 10);
        double bottomMinU = texIndex.getSubIconU(onePix * 6);
        double bottomMaxU = texIndex.getSubIconU(onePix * 10);
        double bottomMinV = texIndex.getSubIconV(onePix * 6);
        double bottomMaxV = texIndex.getSubIconV(onePix * 10);
        // Hook planes take the 6x4 region u 10-16, v 6-10.
        double hookMinU = texIndex.getSubIconU(onePix * 10);
        double hookMaxU = texIndex.getSubIconU(onePix * 16);
        double hookMinV = texIndex.getSubIconV(onePix * 6);
        double hookMaxV = texIndex.getSubIconV(onePix * 10);

        //interior
        //east1
        tessellator.addVertexWithUV(intMaxX, intMinY, intMinZ, sideMinU, sideMaxV);
        // Each run of four vertices forms one quad, and its vertex order sets the direction it
        // faces. Despite the labels, the east pair lie in the min-Z and max-Z planes and the west
        // pair in the max-X and min-X planes.
        tessellator.addVertexWithUV(intMinX, intMinY, intMinZ, sideMaxU, sideMaxV);
        tessellator.addVertexWithUV(intMinX, intMaxY, intMinZ, sideMaxU, sideMinV);
        tessellator.addVertexWithUV(intMaxX, intMaxY, intMinZ, sideMinU, sideMinV);
        //east2
        tessellator.addVertexWithUV(intMinX, intMinY, intMaxZ, sideMinU, sideMaxV);
        tessellator.addVertexWithUV(intMaxX, intMinY, intMaxZ, sideMaxU, sideMaxV);
        tessellator.addVertexWithUV(intMaxX, intMaxY, intMaxZ, sideMaxU, sideMinV);
        tessellator.addVertexWithUV(intMinX, intMaxY, intMaxZ, sideMinU, sideMinV);
        //west1
        tessellator.addVertexWithUV(intMaxX, intMinY, intMaxZ, sideMinU, sideMaxV);
        tessellator.addVertexWithUV(intMaxX, intMinY, intMinZ, sideMaxU, sideMaxV);
        tessellator.addVertexWithUV(intMaxX, intMaxY, intMinZ, sideMaxU, sideMinV);
        tessellator.addVertexWithUV(intMaxX, intMaxY, intMaxZ, sideMinU, sideMinV);
        //west2
        tessellator.addVertexWithUV(intMinX, intMinY, intMinZ, sideMinU, sideMaxV);
        tessellator.addVertexWithUV(intMinX, intMinY, intMaxZ, sideMaxU, sideMaxV);
        tessellator.addVertexWithUV(intMinX, intMaxY, intMaxZ, sideMaxU, sideMinV);
        tessellator.addVertexWithUV(intMinX, intMaxY, intMinZ, sideMinU, sideMinV);
        //top
        tessellator.addVertexWithUV(intMinX, intMaxY, intMaxZ, topMinU, topMaxV);
        tessellator.addVertexWithUV(intMaxX, intMaxY, intMaxZ, topMaxU, topMaxV);
        tessellator.addVertexWithUV(intMaxX, intMaxY, intMinZ, topMaxU, topMinV);
        tessellator.addVertexWithUV(intMinX, intMaxY, intMinZ, topMinU, topMinV);
        //bottom
        tessellator.addVertexWithUV(intMinX, intMinY, intMinZ, bottomMinU, bottomMinV);
        tessellator.addVertexWithUV(intMaxX, intMinY, intMinZ, bottomMaxU, bottomMinV);
        tessellator.addVertexWithUV(intMaxX, intMinY, intMaxZ, bottomMaxU, bottomMaxV);
        tessellator.addVertexWithUV(intMinX, intMinY, intMaxZ, bottomMinU, bottomMaxV);


        //exterior
        //east1
        tessellator.addVertexWithUV(extMaxX, extMinY, extMinZ, extSideMinU, extSideMaxV);
        // The same six faces as the interior, with the same vertex orders, on the larger ext box
        // and its UV regions.
        tessellator.addVertexWithUV(extMinX, extMinY, extMinZ, extSideMaxU, extSideMaxV);
        tessellator.addVertexWithUV(extMinX, extMaxY, extMinZ, extSideMaxU, extSideMinV);
        tessellator.addVertexWithUV(extMaxX, extMaxY, extMinZ, extSideMinU, extSideMinV);
        //east2
        tessellator.addVertexWithUV(extMinX, extMinY, extMaxZ, extSideMinU, extSideMaxV);
        tessellator.addVertexWithUV(extMaxX, extMinY, extMaxZ, extSideMaxU, extSideMaxV);
        tessellator.addVertexWithUV(extMaxX, extMaxY, extMaxZ, extSideMaxU, extSideMinV);
        tessellator.addVertexWithUV(extMinX, extMaxY, extMaxZ, extSideMinU, extSideMinV);
        //west1
        tessellator.addVertexWithUV(extMaxX, extMinY, extMaxZ, extSideMinU, extSideMaxV);
        tessellator.addVertexWithUV(extMaxX, extMinY, extMinZ, extSideMaxU, extSideMaxV);
        tessellator.addVertexWithUV(extMaxX, extMaxY, extMinZ, extSideMaxU, extSideMinV);
        tessellator.addVertexWithUV(extMaxX, extMaxY, extMaxZ, extSideMinU, extSideMinV);
        //west2
        tessellator.addVertexWithUV(extMinX, extMinY, extMinZ, extSideMinU, extSideMaxV);
        tessellator.addVertexWithUV(extMinX, extMinY, extMaxZ, extSideMaxU, extSideMaxV);
        tessellator.addVertexWithUV(extMinX, extMaxY, extMaxZ, extSideMaxU, extSideMinV);
        tessellator.addVertexWithUV(extMinX, extMaxY, extMinZ, extSideMinU, extSideMinV);
        //top
        tessellator.addVertexWithUV(extMinX, extMaxY, extMaxZ, extTopMinU, extTopMaxV);
        tessellator.addVertexWithUV(extMaxX, extMaxY, extMaxZ, extTopMaxU, extTopMaxV);
        tessellator.addVertexWithUV(extMaxX, extMaxY, extMinZ, extTopMaxU, extTopMinV);
        tessellator.addVertexWithUV(extMinX, extMaxY, extMinZ, extTopMinU, extTopMinV);
        //bottom
        tessellator.addVertexWithUV(extMinX, extMinY, extMinZ, extBottomMinU, extBottomMinV);
        tessellator.addVertexWithUV(extMaxX, extMinY, extMinZ, extBottomMaxU, extBottomMinV);
        tessellator.addVertexWithUV(extMaxX, extMinY, extMaxZ, extBottomMaxU, extBottomMaxV);
        tessellator.addVertexWithUV(extMinX, extMinY, extMaxZ, extBottomMinU, extBottomMaxV);


        //hook
        //east
        tessellator.addVertexWithUV(hookMinX, intMaxY, hookMinZ, hookMinU, hookMaxV);
        // The hook is two diagonal planes: east and west run from (minX, minZ) to (maxX, maxZ),
        // and north and south run along the other diagonal. Each plane is drawn twice, with
        // reversed vertex order and mirrored U, so it shows from both sides.
        tessellator.addVertexWithUV(hookMaxX, intMaxY, hookMaxZ, hookMaxU, hookMaxV);
        tessellator.addVertexWithUV(hookMaxX, hookMaxY, hookMaxZ, hookMaxU, hookMinV);
        tessellator.addVertexWithUV(hookMinX, hookMaxY, hookMinZ, hookMinU, hookMinV);
        //west
        tessellator.addVertexWithUV(hookMinX, hookMaxY, hookMinZ, hookMaxU, hookMinV);
        tessellator.addVertexWithUV(hookMaxX, hookMaxY, hookMaxZ, hookMinU, hookMinV);
        tessellator.addVertexWithUV(hookMaxX, intMaxY, hookMaxZ, hookMinU, hookMaxV);
        tessellator.addVertexWithUV(hookMinX, intMaxY, hookMinZ, hookMaxU, hookMaxV);
        //north
        tessellator.addVertexWithUV(hookMinX, intMaxY, intMaxZ, hookMinU, hookMaxV);
        tessellator.addVertexWithUV(hookMaxX, intMaxY, intMinZ, hookMaxU, hookMaxV);
        tessellator.addVertexWithUV(hookMaxX, hookMaxY, intMinZ, hookMaxU, hookMinV);
        tessellator.addVertexWithUV(hookMinX, hookMaxY, intMaxZ, hookMinU, hookMinV);
        //south
        tessellator.addVertexWithUV(hookMinX, hookMaxY, hookMaxZ, hookMaxU, hookMinV);
        tessellator.addVertexWithUV(hookMaxX, hookMaxY, hookMinZ, hookMinU, hookMinV);
        tessellator.addVertexWithUV(hookMaxX, intMaxY, hookMinZ, hookMinU, hookMaxV);
        tessellator.addVertexWithUV(hookMinX, intMaxY, hookMaxZ, hookMaxU, hookMaxV);
        // Always reports that geometry was drawn.
        return true;
    }

    @Override
    public boolean shouldItemRender3d() {
        // Returns false, so item rendering does not take the 3D model path for this block.
        return false;
    }
}
