/*
 * Draws a piston head: a flat plate of depth headThickness against the side the head faces, plus a
 * square rod drawn as four raw quads that runs from the plate's inner face away from that side.
 * renderPistonHead reads the facing direction from world metadata and sets per-side UV rotations
 * on the shared renderBlocks. It then draws the plate through renderStandardBlock and the rod
 * through one of three quad helpers chosen by axis, and finally calls resetRenderBlocks. The
 * plate's textures come from getBlockTextureFromSideAndMetadata. The rod always uses pistonSide
 * unless renderBlocks carries an override texture.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.LightmapHelper;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.piston.BlockLogicPistonHead;
import net.minecraft.core.util.helper.Direction;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class BlockModelPistonHead extends BlockModelStandard<BlockLogicPistonHead> {
    protected IconCoordinate pistonSide;
    protected IconCoordinate pistonDry;
    protected IconCoordinate pistonSticky;
    protected IconCoordinate pistonSteel;
    /**
     * When non-null, this texture replaces the front-face texture for every piston type; passing
     * null to setFaceTextureOverride brings back the per-type textures.
     */
    @Nullable
    public IconCoordinate faceTextureOverride;
    /**
     * Depth of the plate along the facing axis, in block units; the rod starts at this depth, so
     * it also shifts where the rod begins.
     */
    protected final double headThickness;

    public BlockModelPistonHead(Block<BlockLogicPistonHead> block, IconCoordinate pistonSide) {
        // Default plate depth is a quarter block.
        this(block, pistonSide, 0.25);
    }

    public BlockModelPistonHead(Block<BlockLogicPistonHead> block, IconCoordinate pistonSide, double headThickness) {
        super(block);
        // The front textures for the three piston types are fixed here, while the side texture is
        // supplied by the caller.
        this.pistonDry = TextureRegistry.getTexture("minecraft:block/piston/face");
        this.pistonSticky = TextureRegistry.getTexture("minecraft:block/piston_sticky/face");
        this.pistonSteel = TextureRegistry.getTexture("minecraft:block/piston_steel/face");
        this.pistonSide = pistonSide;
        this.headThickness = headThickness;
    }

    @Override
    public boolean render(Tessellator tessellator, int x, int y, int z) {
        // World rendering always draws the full-length rod and always reports that something was
        // drawn.
        return this.renderPistonHead(tessellator, this.block, x, y, z, true);
    }

    /**
     * Forces every plate face to be drawn regardless of neighbours, then sets renderAllFaces back
     * to false rather than to the value it held before the call.
     */
    public void renderPistonHeadNoCulling(Tessellator tessellator, Block<BlockLogicPistonHead> block, int x, int y, int z, boolean full) {
        this.renderBlocks.renderAllFaces = true;
        this.renderPistonHead(tessellator, block, x, y, z, full);
        this.renderBlocks.renderAllFaces = false;
    }

    public void setFaceTextureOverride(@Nullable IconCoordinate faceTexture) {
        this.faceTextureOverride = faceTexture;
    }

    protected boolean renderPistonHead(Tessellator tessellator, Block<BlockLogicPistonHead> block, int x, int y, int z, boolean full) {
        // The direction is read from metadata at the world position, so the block argument only
        // supplies the lightmap coordinate.
        int metadata = this.renderBlocks.blockAccess.getBlockMetadata(x, y, z);
        Direction direction = BlockLogicPistonHead.getDirectionFromMeta(metadata);
        float brightness = 1.0f;
        // With the lightmap on, light travels in the lightmap coordinate and brightness stays 1.0,
        // so the rod is tinted only by the per-face shading factors; otherwise the sampled
        // brightness is multiplied into each factor.
        if (LightmapHelper.isLightmapEnabled()) {
            tessellator.setLightmapCoord(block.getLightmapCoord(this.renderBlocks.blockAccess, x, y, z));
        } else {
            brightness = this.getBlockBrightness(this.renderBlocks.blockAccess, x, y, z);
        }
        // A retracted head gets a half-length rod and uses half the texture width; with
        // headThickness 0.25 and full false, a DOWN rod spans y+0.25 to y+0.75.
        float extension = full ? 1.0f : 0.5f;
        double width = full ? 1.0 : 0.5;
        // Every case builds the rod with a 0.25 by 0.25 cross-section centred between 0.375 and
        // 0.625. Faces are shaded 1.0 on top, 0.5 underneath, and 0.6 or 0.8 on the sides.
        switch (direction) {
            case DOWN: {
                this.renderBlocks.uvRotateEast = 3;
                this.renderBlocks.uvRotateWest = 3;
                this.renderBlocks.uvRotateSouth = 3;
                this.renderBlocks.uvRotateNorth = 3;
                // Plate along the bottom of the cell; with the default depth and full true, the
                // rod then runs from y+0.25 up to y+1.25, past the top of the cell.
                renderStandardBlock(tessellator, AABB.getTemporaryBB(0.0, 0.0, 0.0, 1.0, this.headThickness, 1.0), x, y, z);
                // Paired calls swap xMin and xMax so the two opposite rod faces wind the other way
                // and face outward.
                this.renderHeadTopBottom(tessellator, x + 0.375f, x + 0.625f, y + this.headThickness, y + this.headThickness + extension, z + 0.625f, z + 0.625f, brightness * 0.8f, width);
                this.renderHeadTopBottom(tessellator, x + 0.625f, x + 0.375f, y + this.headThickness, y + this.headThickness + extension, z + 0.375f, z + 0.375f, brightness * 0.8f, width);
                this.renderHeadTopBottom(tessellator, x + 0.375f, x + 0.375f, y + this.headThickness, y + this.headThickness + extension, z + 0.375f, z + 0.625f, brightness * 0.6f, width);
                this.renderHeadTopBottom(tessellator, x + 0.625f, x + 0.625f, y + this.headThickness, y + this.headThickness + extension, z + 0.625f, z + 0.375f, brightness * 0.6f, width);
                break;
            }
            case UP: {
                // UP sets no UV rotations, so the plate keeps the defaults; the rod runs downward
                // from y+0.75 to y-0.25 when full.
                renderStandardBlock(tessellator, AABB.getTemporaryBB(0.0, 1.0 - this.headThickness, 0.0, 1.0, 1.0, 1.0), x, y, z);
                this.renderHeadTopBottom(tessellator, x + 0.375f, x + 0.625f, y - this.headThickness + 1.0 - extension, y - this.headThickness + 1.0, z + 0.625f, z + 0.625f, brightness * 0.8f, width);
                this.renderHeadTopBottom(tessellator, x + 0.625f, x + 0.375f, y - this.headThickness + 1.0 - extension, y - this.headThickness + 1.0, z + 0.375f, z + 0.375f, brightness * 0.8f, width);
                this.renderHeadTopBottom(tessellator, x + 0.375f, x + 0.375f, y - this.headThickness + 1.0 - extension, y - this.headThickness + 1.0, z + 0.375f, z + 0.625f, brightness * 0.6f, width);
                this.renderHeadTopBottom(tessellator, x + 0.625f, x + 0.625f, y - this.headThickness + 1.0 - extension, y - this.headThickness + 1.0, z + 0.625f, z + 0.375f, brightness * 0.6f, width);
                break;
            }
            case NORTH: {
                this.renderBlocks.uvRotateSouth = 1;
                this.renderBlocks.uvRotateNorth = 2;
                // Plate on the low-z side; the rod runs in +z from z+headThickness.
                renderStandardBlock(tessellator, AABB.getTemporaryBB(0.0, 0.0, 0.0, 1.0, 1.0, this.headThickness), x, y, z);
                this.renderHeadNorthSouth(tessellator, x + 0.375f, x + 0.375f, y + 0.625f, y + 0.375f, z + this.headThickness, z + this.headThickness + extension, brightness * 0.6f, width);
                this.renderHeadNorthSouth(tessellator, x + 0.625f, x + 0.625f, y + 0.375f, y + 0.625f, z + this.headThickness, z + this.headThickness + extension, brightness * 0.6f, width);
                this.renderHeadNorthSouth(tessellator, x + 0.375f, x + 0.625f, y + 0.375f, y + 0.375f, z + this.headThickness, z + this.headThickness + extension, brightness * 0.5f, width);
                // The face at y+0.625 is the top of the rod and so gets unscaled brightness.
                this.renderHeadNorthSouth(tessellator, x + 0.625f, x + 0.375f, y + 0.625f, y + 0.625f, z + this.headThickness, z + this.headThickness + extension, brightness, width);
                break;
            }
            case SOUTH: {
                this.renderBlocks.uvRotateSouth = 2;
                this.renderBlocks.uvRotateNorth = 1;
                this.renderBlocks.uvRotateTop = 3;
                this.renderBlocks.uvRotateBottom = 3;
                // Plate on the high-z side; the rod ends at z+1-headThickness and reaches back by
                // extension.
                renderStandardBlock(tessellator, AABB.getTemporaryBB(0.0, 0.0, 1.0 - this.headThickness, 1.0, 1.0, 1.0), x, y, z);
                this.renderHeadNorthSouth(tessellator, x + 0.375f, x + 0.375f, y + 0.625f, y + 0.375f, z - this.headThickness + 1.0 - extension, z - this.headThickness + 1.0, brightness * 0.6f, width);
                this.renderHeadNorthSouth(tessellator, x + 0.625f, x + 0.625f, y + 0.375f, y + 0.625f, z - this.headThickness + 1.0 - extension, z - this.headThickness + 1.0, brightness * 0.6f, width);
                this.renderHeadNorthSouth(tessellator, x + 0.375f, x + 0.625f, y + 0.375f, y + 0.375f, z - this.headThickness + 1.0 - extension, z - this.headThickness + 1.0, brightness * 0.5f, width);
                this.renderHeadNorthSouth(tessellator, x + 0.625f, x + 0.375f, y + 0.625f, y + 0.625f, z - this.headThickness + 1.0 - extension, z - this.headThickness + 1.0, brightness, width);
                break;
            }
            case WEST: {
                this.renderBlocks.uvRotateEast = 1;
                this.renderBlocks.uvRotateWest = 2;
                this.renderBlocks.uvRotateTop = 2;
                this.renderBlocks.uvRotateBottom = 1;
                // Plate on the low-x side; the rod runs in +x from x+headThickness.
                renderStandardBlock(tessellator, AABB.getTemporaryBB(0.0, 0.0, 0.0, this.headThickness, 1.0, 1.0), x, y, z);
                this.renderHeadEastWest(tessellator, x + this.headThickness, x + this.headThickness + extension, y + 0.375f, y + 0.375f, z + 0.625f, z + 0.375f, brightness * 0.5f, width);
                this.renderHeadEastWest(tessellator, x + this.headThickness, x + this.headThickness + extension, y + 0.625f, y + 0.625f, z + 0.375f, z + 0.625f, brightness, width);
                this.renderHeadEastWest(tessellator, x + this.headThickness, x + this.headThickness + extension, y + 0.375f, y + 0.625f, z + 0.375f, z + 0.375f, brightness * 0.6f, width);
                this.renderHeadEastWest(tessellator, x + this.headThickness, x + this.headThickness + extension, y + 0.625f, y + 0.375f, z + 0.625f, z + 0.625f, brightness * 0.6f, width);
                break;
            }
            case EAST: {
                this.renderBlocks.uvRotateEast = 2;
                this.renderBlocks.uvRotateWest = 1;
                this.renderBlocks.uvRotateTop = 1;
                this.renderBlocks.uvRotateBottom = 2;
                // Plate on the high-x side; with the default depth and full true, the rod spans
                // x-0.25 to x+0.75.
                renderStandardBlock(tessellator, AABB.getTemporaryBB(1.0 - this.headThickness, 0.0, 0.0, 1.0, 1.0, 1.0), x, y, z);
                this.renderHeadEastWest(tessellator, x - this.headThickness + 1.0 - extension, x - this.headThickness + 1.0, y + 0.375f, y + 0.375f, z + 0.625f, z + 0.375f, brightness * 0.5f, width);
                this.renderHeadEastWest(tessellator, x - this.headThickness + 1.0 - extension, x - this.headThickness + 1.0, y + 0.625f, y + 0.625f, z + 0.375f, z + 0.625f, brightness, width);
                this.renderHeadEastWest(tessellator, x - this.headThickness + 1.0 - extension, x - this.headThickness + 1.0, y + 0.375f, y + 0.625f, z + 0.375f, z + 0.375f, brightness * 0.6f, width);
                this.renderHeadEastWest(tessellator, x - this.headThickness + 1.0 - extension, x - this.headThickness + 1.0, y + 0.625f, y + 0.375f, z + 0.625f, z + 0.625f, brightness * 0.6f, width);
                break;
            }
        }
        // Runs once after whichever case ran, so the UV rotations set above are still in place
        // while the plate is drawn.
        this.resetRenderBlocks();
        return true;
    }

    /**
     * Emits one rod face lying along the Y axis, from corner (xMin, zMin) to (xMax, zMax). U spans
     * from the icon's start to getSubIconU(width), so the face shows a strip as long as the rod. V
     * covers a quarter of the icon, matching the 0.25 rod thickness.
     */
    private void renderHeadTopBottom(Tessellator tessellator, double xMin, double xMax, double yMin, double yMax, double zMin, double zMax, float brightness, double width) {
        IconCoordinate icon = this.pistonSide;
        // A renderBlocks-wide override texture takes precedence over the piston side texture.
        if (this.renderBlocks.overrideBlockTexture != null) {
            icon = this.renderBlocks.overrideBlockTexture;
        }
        double uMin = icon.getIconUMin();
        double vMin = icon.getIconVMin();
        double uMax = icon.getSubIconU(width);
        double vMax = icon.getSubIconV(0.25);
        // Shading is applied as an opaque grey vertex colour, scaled by the factor the caller
        // passed.
        tessellator.setColorOpaque_F(brightness, brightness, brightness);
        tessellator.addVertexWithUV(xMin, yMax, zMin, uMax, vMin);
        tessellator.addVertexWithUV(xMin, yMin, zMin, uMin, vMin);
        tessellator.addVertexWithUV(xMax, yMin, zMax, uMin, vMax);
        tessellator.addVertexWithUV(xMax, yMax, zMax, uMax, vMax);
    }

    /**
     * Emits one rod face for a rod running along Z: the z pair gives the length, and the x and y
     * pairs give the edge of the cross-section. The UV mapping matches the other two helpers.
     */
    private void renderHeadNorthSouth(Tessellator tessellator, double xMin, double xMax, double yMin, double yMax, double zMin, double zMax, float brightness, double width) {
        IconCoordinate icon = this.pistonSide;
        if (this.renderBlocks.overrideBlockTexture != null) {
            icon = this.renderBlocks.overrideBlockTexture;
        }
        double uMin = icon.getIconUMin();
        double vMin = icon.getIconVMin();
        double uMax = icon.getSubIconU(width);
        double vMax = icon.getSubIconV(0.25);
        tessellator.setColorOpaque_F(brightness, brightness, brightness);
        tessellator.addVertexWithUV(xMin, yMin, zMax, uMax, vMin);
        tessellator.addVertexWithUV(xMin, yMin, zMin, uMin, vMin);
        tessellator.addVertexWithUV(xMax, yMax, zMin, uMin, vMax);
        tessellator.addVertexWithUV(xMax, yMax, zMax, uMax, vMax);
    }

    /**
     * Emits one rod face for a rod running along X: the x pair gives the length, and the y and z
     * pairs give the cross-section edge. The UV mapping matches the other two helpers.
     */
    private void renderHeadEastWest(Tessellator tessellator, double xMin, double xMax, double yMin, double yMax, double zMin, double zMax, float brightness, double width) {
        IconCoordinate icon = this.pistonSide;
        if (this.renderBlocks.overrideBlockTexture != null) {
            icon = this.renderBlocks.overrideBlockTexture;
        }
        double uMin = icon.getIconUMin();
        double vMin = icon.getIconVMin();
        double uMax = icon.getSubIconU(width);
        double vMax = icon.getSubIconV(0.25);
        tessellator.setColorOpaque_F(brightness, brightness, brightness);
        tessellator.addVertexWithUV(xMax, yMin, zMin, uMax, vMin);
        tessellator.addVertexWithUV(xMin, yMin, zMin, uMin, vMin);
        tessellator.addVertexWithUV(xMin, yMax, zMax, uMin, vMax);
        tessellator.addVertexWithUV(xMax, yMax, zMax, uMax, vMax);
    }

    @Override
    public boolean shouldItemRender3d() {
        return false;
    }

    @Override
    public IconCoordinate getBlockTextureFromSideAndMetadata(Side side, int data) {
        Direction direction = BlockLogicPistonHead.getDirectionFromMeta(data);
        if (side.getDirection() == direction) {
            if (this.faceTextureOverride != null) {
                return this.faceTextureOverride;
            }
            switch (BlockLogicPistonHead.getPistonType(data)) {
                case 0: {
                    return this.pistonDry;
                }
                case 1: {
                    return this.pistonSticky;
                }
                case 2: {
                    return this.pistonSteel;
                }
            }
        }
        // Whether the back face is the steel face depends on this model's own block, not on the
        // piston type in the metadata.
        boolean isSteel = this.block == Blocks.PISTON_HEAD_STEEL;
        return side.getDirection() == direction.getOpposite() ? isSteel ? this.pistonSteel : this.pistonDry : this.pistonSide;
    }
}
