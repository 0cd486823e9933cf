/*
 * Draws a rail as one flat, double-sided textured quad lying 1/16 above the block floor, with its
 * corner order and raised edges set by the block's metadata. The texture is chosen through
 * getBlockTextureFromSideAndMetadata from the full metadata before the active bit is stripped, so
 * the powered and curve icons take priority over the standard ones. In the overbright pass, render
 * swaps in the icon from getBlockOverbrightTexture and draws nothing when that icon is null. That
 * happens unless the logic is powered and bit 8 is set. Items are drawn flat.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.LightmapHelper;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogicRail;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.WorldSource;

public class BlockModelRail<T extends BlockLogicRail> extends BlockModelStandard<T> {
    /**
     * Icons are looked up once, when the model is built. The curve icon serves unpowered rails
     * with data 6 or more, and the active icons serve powered or detector rails whose data has bit
     * 8 set.
     */
    protected IconCoordinate railCurve = TextureRegistry.getTexture("minecraft:block/rail/turn");
    protected IconCoordinate powerActive = TextureRegistry.getTexture("minecraft:block/rail_powered/active");
    protected IconCoordinate powerActiveOverlay = TextureRegistry.getTexture("minecraft:block/rail_powered/active_overlay");
    protected IconCoordinate detectorActiveOverlay = TextureRegistry.getTexture("minecraft:block/rail_detector/active_overlay");

    public BlockModelRail(Block<T> block) {
        super(block);
        // Declares an overbright layer for this model; render and getBlockOverbrightTexture handle
        // the pass where renderBlocks.overbright is set.
        hasOverbright = true;
    }

    @Override
    public boolean render(Tessellator tessellator, int x, int y, int z) {
        int metadata = renderBlocks.blockAccess.getBlockMetadata(x, y, z);
        IconCoordinate icon = getBlockTextureFromSideAndMetadata(Side.BOTTOM, metadata);
        if (renderBlocks.overrideBlockTexture != null) {
            icon = renderBlocks.overrideBlockTexture;
        }

        if (block.getLogic().getIsPowered()) {
            // Bit 8 holds the active flag for powered logic, so it is cleared to leave only the
            // shape value 0 to 7. The texture was already picked from the full value above.
            metadata &= 7;
        }

        float brightness = 1.0F;
        if (LightmapHelper.isLightmapEnabled()) {
            // In the overbright pass the lightmap comes from sky light only, through the
            // overbright coordinate; otherwise the block's own lightmap coordinate is used.
            if (renderBlocks.overbright) {
                tessellator.setLightmapCoord(LightmapHelper.getOverbrightLightmapCoord(renderBlocks.blockAccess.getSavedLightValue(LightLayer.Sky, x, y, z)));
            }
            else {
                tessellator.setLightmapCoord(block.getLightmapCoord(renderBlocks.blockAccess, x, y, z));
            }
        }
        else if (!renderBlocks.overbright) {
            brightness = getBlockBrightness(renderBlocks.blockAccess, x, y, z);
        }

        if (renderBlocks.overbright) {
            icon = getBlockOverbrightTexture(renderBlocks.blockAccess, x, y, z, 0);
            // A null overlay means the rail is not active, so this pass draws nothing and returns
            // false.
            if (icon == null) {
                return false;
            }
        }

        tessellator.setColorOpaque_F(brightness, brightness, brightness);
        double uMin = icon.getIconUMin();
        double uMax = icon.getIconUMax();
        double vMin = icon.getIconVMin();
        double vMax = icon.getIconVMax();
        // Every corner starts 1/16 above the floor. The default order (x+1, z), (x+1, z+1), (x,
        // z+1), (x, z) is kept for any shape not matched below, such as 0, 4, 5 and 6.
        float offset = 0.0625F;
        float x0 = x + 1;
        float x1 = x + 1;
        float x2 = x;
        float x3 = x;
        float z0 = z;
        float z1 = z + 1;
        float z2 = z + 1;
        float z3 = z;
        float y0 = y + offset;
        float y1 = y + offset;
        float y2 = y + offset;
        float y3 = y + offset;
        // These branches rotate the corners so the texture runs the right way. Shapes 8 and 9 only
        // reach here when getIsPowered is false, since powered values were masked to 0 to 7.
        if (metadata == 1 || metadata == 2 || metadata == 3 || metadata == 7) {
            x0 = x3 = x + 1;
            x1 = x2 = x;
            z0 = z1 = z + 1;
            z2 = z3 = z;
        }
        else if (metadata == 8) {
            x0 = x1 = x;
            x2 = x3 = x + 1;
            z0 = z3 = z + 1;
            z1 = z2 = z;
        }
        else if (metadata == 9) {
            x0 = x3 = x;
            x1 = x2 = x + 1;
            z0 = z1 = z;
            z2 = z3 = z + 1;
        }

        // Slopes lift one edge by a full block. Shape 2 raises corners 0 and 3, which in its
        // rotated layout both lie on x+1, so the rail climbs toward +X. Shape 3 raises the x edge,
        // shape 4 raises the z edge of the default layout and shape 5 raises the z+1 edge.
        if (metadata == 2 || metadata == 4) {
            y0 += 1.0F;
            y3 += 1.0F;
        }
        else if (metadata == 3 || metadata == 5) {
            y1 += 1.0F;
            y2 += 1.0F;
        }

        // The quad is emitted twice, the second time in reverse order, so it has both windings and
        // shows from above and below.
        tessellator.addVertexWithUV(x0, y0, z0, uMax, vMin);
        tessellator.addVertexWithUV(x1, y1, z1, uMax, vMax);
        tessellator.addVertexWithUV(x2, y2, z2, uMin, vMax);
        tessellator.addVertexWithUV(x3, y3, z3, uMin, vMin);
        tessellator.addVertexWithUV(x3, y3, z3, uMin, vMin);
        tessellator.addVertexWithUV(x2, y2, z2, uMin, vMax);
        tessellator.addVertexWithUV(x1, y1, z1, uMax, vMax);
        tessellator.addVertexWithUV(x0, y0, z0, uMax, vMin);
        return true;
    }

    @Override
    public boolean shouldItemRender3d() {
        return false;
    }

    @Override
    public IconCoordinate getBlockOverbrightTexture(WorldSource blockAccess, int x, int y, int z, int side) {
        if (block.getLogic().isPowered && (blockAccess.getBlockMetadata(x, y, z) & 8) != 0) {
            return block == Blocks.RAIL_POWERED ? powerActiveOverlay : detectorActiveOverlay;
        }

        return null;
    }

    @Override
    public IconCoordinate getBlockTextureFromSideAndMetadata(Side side, int data) {
        if (block == Blocks.RAIL_POWERED && (data & 8) != 0) return powerActive;
        if (!block.getLogic().isPowered && data >= 6) {
            return railCurve;
        }
        return super.getBlockTextureFromSideAndMetadata(side, data);
    }
}
