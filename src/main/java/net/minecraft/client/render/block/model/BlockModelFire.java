/*
 * Draws fire as flat textured quads with no box faces. When overrideRender is set, or the block
 * below is a normal cube or can burn, it builds a free-standing fire of eight slanted planes.
 * Otherwise it only draws planes leaning against each burnable horizontal neighbour, plus a sloped
 * pair under a burnable block above. Light comes from the lightmap using the cell's sky light, or
 * from a brightness multiplier when the lightmap is off. The texture comes from the metadata
 * lookup unless the renderer has an override texture set.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.LightmapHelper;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.block.BlockLogicFire;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.util.helper.Side;

public class BlockModelFire<T extends BlockLogic> extends BlockModelStandard<T> {
    /**
     * Forces the free-standing shape even when nothing below supports or feeds the fire.
     */
    private final boolean overrideRender;

    public BlockModelFire(Block<T> block) {
        // Defaults to choosing the shape from the surroundings.
        this(block, false);
    }
    public BlockModelFire(Block<T> block, boolean overrideRender) {
        super(block);
        this.overrideRender = overrideRender;
    }

    @Override
    public boolean render(Tessellator tessellator, int x, int y, int z) {
        // Metadata drives the texture lookup, and the side argument is fixed to bottom.
        IconCoordinate tex = getBlockTextureFromSideAndMetadata(Side.BOTTOM, renderBlocks.blockAccess.getBlockMetadata(x, y, z));
        // An override texture from the renderer replaces the fire texture for every quad.
        if(renderBlocks.overrideBlockTexture != null)
            tex = renderBlocks.overrideBlockTexture;
        float brightness = 1.0F;
        if (LightmapHelper.isLightmapEnabled()) {
            // The lightmap coordinate is built from sky light alone through the overbright helper.
            // Block light at the cell is not read here.
            tessellator.setLightmapCoord(LightmapHelper.getOverbrightLightmapCoord(renderBlocks.blockAccess.getSavedLightValue(LightLayer.Sky, x, y, z)));
        } else {
            brightness = renderBlocks.getBlockBrightness(renderBlocks.blockAccess, x, y, z);
        }
        tessellator.setColorOpaque_F(brightness, brightness, brightness);
        // Every quad maps the whole icon, with V running from vMin at the top edge to vMax at the
        // base.
        double uMin = tex.getIconUMin();
        double uMax = tex.getIconUMax();
        double vMin = tex.getIconVMin();
        double vMax = tex.getIconVMax();
        // Flames reach 1.4 blocks above the cell's base, so they stick out above the block's top.
        float yOffset = 1.4F;
        // Supported or overridden fire stands on its own in the middle of the cell.
        if (overrideRender || (renderBlocks.blockAccess.isBlockNormalCube(x, y - 1, z)) || (BlockLogicFire.canBurn(renderBlocks.blockAccess, x, y - 1, z))) {
            // Inner crossing pair: each plane spans z 0..1 and leans across the centre. E.g. the
            // first runs from x+0.7 at the base to x+0.2 at the top, and the second from x+0.3 to
            // x+0.8, forming an X when seen along z.
            double xHigh = x + 0.5D + 0.2D;
            double xLow = x + 0.5D - 0.2D;
            double zHigh = z + 0.5D + 0.2D;
            double zLow = z + 0.5D - 0.2D;
            double xInner = x + 0.5D - 0.3D;
            double xOuter = x + 0.5D + 0.3D;
            double zInner = z + 0.5D - 0.3D;
            double zOuter = z + 0.5D + 0.3D;
            tessellator.addVertexWithUV(xInner, y + yOffset, z + 1, uMax, vMin);
            tessellator.addVertexWithUV(xHigh, y, z + 1, uMax, vMax);
            tessellator.addVertexWithUV(xHigh, y, z, uMin, vMax);
            tessellator.addVertexWithUV(xInner, y + yOffset, z, uMin, vMin);
            tessellator.addVertexWithUV(xOuter, y + yOffset, z, uMax, vMin);
            tessellator.addVertexWithUV(xLow, y, z, uMax, vMax);
            tessellator.addVertexWithUV(xLow, y, z + 1, uMin, vMax);
            tessellator.addVertexWithUV(xOuter, y + yOffset, z + 1, uMin, vMin);
            uMin = tex.getIconUMin();
            uMax = tex.getIconUMax();
            vMin = tex.getIconVMin();
            vMax = tex.getIconVMax();
            // The same crossed pair turned 90 degrees, spanning x 0..1 and leaning across the
            // centre in z.
            tessellator.addVertexWithUV(x + 1.0D, y + yOffset, zOuter, uMax, vMin);
            tessellator.addVertexWithUV(x + 1.0D, y, zLow, uMax, vMax);
            tessellator.addVertexWithUV(x, y, zLow, uMin, vMax);
            tessellator.addVertexWithUV(x, y + yOffset, zOuter, uMin, vMin);
            tessellator.addVertexWithUV(x, y + yOffset, zInner, uMax, vMin);
            tessellator.addVertexWithUV(x, y, zHigh, uMax, vMax);
            tessellator.addVertexWithUV(x + 1.0D, y, zHigh, uMin, vMax);
            tessellator.addVertexWithUV(x + 1.0D, y + yOffset, zInner, uMin, vMin);
            // Outer pair: planes start at the block edges and lean 0.1 inward by the top, e.g.
            // base at x+0 to top at x+0.1, and base at x+1 to top at x+0.9. The U order is
            // reversed compared with the inner pair.
            xHigh = x + 0.5D - 0.5D;
            xLow = x + 0.5D + 0.5D;
            zHigh = z + 0.5D - 0.5D;
            zLow = z + 0.5D + 0.5D;
            xInner = x + 0.5D - 0.4D;
            xOuter = x + 0.5D + 0.4D;
            zInner = z + 0.5D - 0.4D;
            zOuter = z + 0.5D + 0.4D;
            tessellator.addVertexWithUV(xInner, y + yOffset, z, uMin, vMin);
            tessellator.addVertexWithUV(xHigh, y, z, uMin, vMax);
            tessellator.addVertexWithUV(xHigh, y, z + 1, uMax, vMax);
            tessellator.addVertexWithUV(xInner, y + yOffset, z + 1, uMax, vMin);
            tessellator.addVertexWithUV(xOuter, y + yOffset, z + 1, uMin, vMin);
            tessellator.addVertexWithUV(xLow, y, z + 1, uMin, vMax);
            tessellator.addVertexWithUV(xLow, y, z, uMax, vMax);
            tessellator.addVertexWithUV(xOuter, y + yOffset, z, uMax, vMin);
            uMin = tex.getIconUMin();
            uMax = tex.getIconUMax();
            vMin = tex.getIconVMin();
            vMax = tex.getIconVMax();
            // Outer pair along z, again leaning 0.1 in from each edge.
            tessellator.addVertexWithUV(x, y + yOffset, zOuter, uMin, vMin);
            tessellator.addVertexWithUV(x, y, zLow, uMin, vMax);
            tessellator.addVertexWithUV(x + 1.0D, y, zLow, uMax, vMax);
            tessellator.addVertexWithUV(x + 1.0D, y + yOffset, zOuter, uMax, vMin);
            tessellator.addVertexWithUV(x + 1.0D, y + yOffset, zInner, uMin, vMin);
            tessellator.addVertexWithUV(x + 1.0D, y, zHigh, uMin, vMax);
            tessellator.addVertexWithUV(x, y, zHigh, uMax, vMax);
            tessellator.addVertexWithUV(x, y + yOffset, zInner, uMax, vMin);
        } else {
            // Unsupported fire clings to burnable neighbours. Each wall plane sits on that
            // neighbour's shared face, starts lift (1/16) above the cell base and leans inset
            // (0.2) into the cell by its top.
            float inset = 0.2F;
            float lift = 0.0625F;
            if ((x + y + z & 1) == 1) {
                uMin = tex.getIconUMin();
                uMax = tex.getIconUMax();
                vMin = tex.getIconVMin();
                vMax = tex.getIconVMax();
            }
            // Java division truncates toward zero, so this parity changes every two cells along
            // each axis, with cells -1, 0 and 1 sharing a value. When it is odd, the texture is
            // mirrored by swapping the U bounds. E.g. (2,0,0) gives 1+0+0, which is odd, so it is
            // mirrored; (1,0,0) gives 0, so it is not.
            if ((x / 2 + y / 2 + z / 2 & 1) == 1) {
                double tempU = uMax;
                uMax = uMin;
                uMin = tempU;
            }
            // Each wall plane is emitted twice with its four corners in reverse order, giving one
            // quad facing each way so the plane shows from both sides. E.g. a burnable block at
            // x-1 gives a plane with its base at x and its top at x+0.2.
            if (BlockLogicFire.canBurn(renderBlocks.blockAccess, x - 1, y, z)) {
                tessellator.addVertexWithUV(x + inset, y + 1.4F + lift, z + 1.0D, uMax, vMin);
                tessellator.addVertexWithUV(x, y + lift, z + 1.0D, uMax, vMax);
                tessellator.addVertexWithUV(x, y + lift, z, uMin, vMax);
                tessellator.addVertexWithUV(x + inset, y + 1.4F + lift, z, uMin, vMin);
                tessellator.addVertexWithUV(x + inset, y + 1.4F + lift, z, uMin, vMin);
                tessellator.addVertexWithUV(x, y + lift, z, uMin, vMax);
                tessellator.addVertexWithUV(x, y + lift, z + 1.0D, uMax, vMax);
                tessellator.addVertexWithUV(x + inset, y + 1.4F + lift, z + 1.0D, uMax, vMin);
            }
            if (BlockLogicFire.canBurn(renderBlocks.blockAccess, x + 1, y, z)) {
                tessellator.addVertexWithUV(x + 1 - inset, y + 1.4F + lift, z, uMin, vMin);
                tessellator.addVertexWithUV(x + 1, y + lift, z, uMin, vMax);
                tessellator.addVertexWithUV(x + 1, y + lift, z + 1.0D, uMax, vMax);
                tessellator.addVertexWithUV(x + 1 - inset, y + 1.4F + lift, z + 1.0D, uMax, vMin);
                tessellator.addVertexWithUV(x + 1 - inset, y + 1.4F + lift, z + 1.0D, uMax, vMin);
                tessellator.addVertexWithUV(x + 1, y + lift, z + 1.0D, uMax, vMax);
                tessellator.addVertexWithUV(x + 1, y + lift, z, uMin, vMax);
                tessellator.addVertexWithUV(x + 1 - inset, y + 1.4F + lift, z, uMin, vMin);
            }
            if (BlockLogicFire.canBurn(renderBlocks.blockAccess, x, y, z - 1)) {
                tessellator.addVertexWithUV(x, y + 1.4F + lift, z + inset, uMax, vMin);
                tessellator.addVertexWithUV(x, y + lift, z, uMax, vMax);
                tessellator.addVertexWithUV(x + 1.0D, y + lift, z, uMin, vMax);
                tessellator.addVertexWithUV(x + 1.0D, y + 1.4F + lift, z + inset, uMin, vMin);
                tessellator.addVertexWithUV(x + 1.0D, y + 1.4F + lift, z + inset, uMin, vMin);
                tessellator.addVertexWithUV(x + 1.0D, y + lift, z, uMin, vMax);
                tessellator.addVertexWithUV(x, y + lift, z, uMax, vMax);
                tessellator.addVertexWithUV(x, y + 1.4F + lift, z + inset, uMax, vMin);
            }
            if (BlockLogicFire.canBurn(renderBlocks.blockAccess, x, y, z + 1)) {
                tessellator.addVertexWithUV(x + 1.0D, y + 1.4F + lift, z + 1 - inset, uMin, vMin);
                tessellator.addVertexWithUV(x + 1.0D, y + lift, z + 1, uMin, vMax);
                tessellator.addVertexWithUV(x, y + lift, z + 1, uMax, vMax);
                tessellator.addVertexWithUV(x, y + 1.4F + lift, z + 1 - inset, uMax, vMin);
                tessellator.addVertexWithUV(x, y + 1.4F + lift, z + 1 - inset, uMax, vMin);
                tessellator.addVertexWithUV(x, y + lift, z + 1, uMax, vMax);
                tessellator.addVertexWithUV(x + 1.0D, y + lift, z + 1, uMin, vMax);
                tessellator.addVertexWithUV(x + 1.0D, y + 1.4F + lift, z + 1 - inset, uMin, vMin);
            }
            // A burnable block above gets two full-width planes sloping just below it.
            if (BlockLogicFire.canBurn(renderBlocks.blockAccess, x, y + 1, z)) {
                double xEnd = x + 0.5D + 0.5D;
                double xStart = x + 0.5D - 0.5D;
                double zEnd = z + 0.5D + 0.5D;
                double zStart = z + 0.5D - 0.5D;
                double xStart2 = x + 0.5D - 0.5D;
                double xEnd2 = x + 0.5D + 0.5D;
                double zStart2 = z + 0.5D - 0.5D;
                double zEnd2 = z + 0.5D + 0.5D;
                double uMin2 = tex.getIconUMin();
                double uMax2 = tex.getIconUMax();
                double vMin2 = tex.getIconVMin();
                double vMax2 = tex.getIconVMax();
                // y now names the cell above, so plain y is this cell's top and y + sink sits 0.2
                // lower. The parity test below therefore uses the incremented y.
                ++y;
                float sink = -0.2F;
                // Even parity: both planes span z 0..1, one dropping from height y at x+1 to y-0.2
                // at x and the other the reverse, forming a shallow X. Odd parity turns the pair
                // to span x instead. E.g. cell (0,4,0) tests 0+5+0, which is odd.
                if ((x + y + z & 1) == 0) {
                    tessellator.addVertexWithUV(xStart2, y + sink, z, uMax2, vMin2);
                    tessellator.addVertexWithUV(xEnd, y, z, uMax2, vMax2);
                    tessellator.addVertexWithUV(xEnd, y, z + 1.0D, uMin2, vMax2);
                    tessellator.addVertexWithUV(xStart2, y + sink, z + 1.0D, uMin2, vMin2);
                    uMin2 = tex.getIconUMin();
                    uMax2 = tex.getIconUMax();
                    vMin2 = tex.getIconVMin();
                    vMax2 = tex.getIconVMax();
                    tessellator.addVertexWithUV(xEnd2, y + sink, z + 1.0D, uMax2, vMin2);
                    tessellator.addVertexWithUV(xStart, y, z + 1.0D, uMax2, vMax2);
                    tessellator.addVertexWithUV(xStart, y, z, uMin2, vMax2);
                    tessellator.addVertexWithUV(xEnd2, y + sink, z, uMin2, vMin2);
                } else {
                    tessellator.addVertexWithUV(x, y + sink, zEnd2, uMax2, vMin2);
                    tessellator.addVertexWithUV(x, y, zStart, uMax2, vMax2);
                    tessellator.addVertexWithUV(x + 1.0D, y, zStart, uMin2, vMax2);
                    tessellator.addVertexWithUV(x + 1.0D, y + sink, zEnd2, uMin2, vMin2);
                    uMin2 = tex.getIconUMin();
                    uMax2 = tex.getIconUMax();
                    vMin2 = tex.getIconVMin();
                    vMax2 = tex.getIconVMax();
                    tessellator.addVertexWithUV(x + 1.0D, y + sink, zStart2, uMax2, vMin2);
                    tessellator.addVertexWithUV(x + 1.0D, y, zEnd, uMax2, vMax2);
                    tessellator.addVertexWithUV(x, y, zEnd, uMin2, vMax2);
                    tessellator.addVertexWithUV(x, y + sink, zStart2, uMin2, vMin2);
                }
            }
        }
        // Always reports geometry, even when no wall branch emitted a quad.
        return true;
    }

    @Override
    public boolean shouldItemRender3d() {
        return false;
    }
}
