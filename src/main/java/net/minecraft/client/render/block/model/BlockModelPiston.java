/*
 * Renders the piston base. Textures are picked per side from the facing direction and the power
 * bit. UV rotations are set on renderBlocks so the side textures turn with the facing. When
 * extended, the box is shortened by the head thickness on the facing side. renderHeadless draws
 * that shortened box with every face forced on and the head-side texture; it sets two flags around
 * the call and clears them afterwards. Side, top and bottom textures default to registry entries
 * and can be replaced through setPistonTextures.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.piston.BlockLogicPistonBase;
import net.minecraft.core.util.helper.Direction;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class BlockModelPiston<T extends BlockLogicPistonBase> extends BlockModelStandard<T> {
    private final IconCoordinate faceTexture;
    protected IconCoordinate sideTexture = TextureRegistry.getTexture("minecraft:block/piston/side");
    protected IconCoordinate topTexture = TextureRegistry.getTexture("minecraft:block/piston/top");
    protected IconCoordinate bottomTexture = TextureRegistry.getTexture("minecraft:block/piston/bottom");
    /**
     * Depth in block units cut from the facing side when extended; the two-argument constructor
     * uses 0.25, which is 4/16.
     */
    protected final double headThickness;

    public BlockModelPiston(Block<T> block, IconCoordinate faceTexture) {
        this(block, faceTexture, 0.25);
    }

    public BlockModelPiston(Block<T> block, IconCoordinate faceTexture, double headThickness) {
        super(block);
        this.headThickness = headThickness;
        this.faceTexture = faceTexture;
    }

    /**
     * Returns this, so the call can be chained onto construction.
     */
    public BlockModelPiston<T> setPistonTextures(IconCoordinate sideTexture, IconCoordinate topTexture, IconCoordinate bottomTexture) {
        this.sideTexture = sideTexture;
        this.topTexture = topTexture;
        this.bottomTexture = bottomTexture;
        return this;
    }

    /**
     * Resolves each name through TextureRegistry, then delegates to the IconCoordinate overload.
     */
    public BlockModelPiston<T> setPistonTextures(String sideTexture, String topTexture, String bottomTexture) {
        return setPistonTextures(
                TextureRegistry.getTexture(sideTexture),
                TextureRegistry.getTexture(topTexture),
                TextureRegistry.getTexture(bottomTexture));
    }

    @Override
    public boolean render(Tessellator tessellator, int x, int y, int z) {
        return renderPistonBase(tessellator, x, y, z, false);
    }

    /**
     * True only during renderHeadless; the side texture lookup reads it to put topTexture on the
     * facing side.
     */
    private boolean headless = false;

    public boolean renderHeadless(Tessellator tessellator, int x, int y, int z) {
        // Make the renderer always render all faces
        renderBlocks.renderAllFaces = true;
        this.headless = true;

        // noCulling = true forces the extended branch whatever bit 8 says, so the base is drawn
        // shortened.
        boolean result = renderPistonBase(tessellator, x, y, z, true);
        // Both flags are cleared after the draw so later blocks render normally.
        this.headless = false;
        renderBlocks.renderAllFaces = false;
        return result;
    }

    protected boolean renderPistonBase(Tessellator tessellator, int x, int y, int z, boolean noCulling) {
        int meta = renderBlocks.blockAccess.getBlockMetadata(x, y, z);
        // Bit 8 of the metadata marks the extended state, and noCulling overrides it.
        boolean extended = noCulling || ((meta & 8) != 0);
        Direction direction = BlockLogicPistonBase.getDirection(meta);

        // In the extended state the box loses headThickness on the facing side. For example, EAST
        // with headThickness 0.25 gives bounds x 0 to 0.75, which leaves the last quarter for the
        // head.
        if (extended) {
            AABB bounds;
            switch (direction) {
                case DOWN: //extended down
                    renderBlocks.uvRotateEast = 3;
                    renderBlocks.uvRotateWest = 3;
                    renderBlocks.uvRotateSouth = 3;
                    renderBlocks.uvRotateNorth = 3;
                    bounds = AABB.getTemporaryBB(0.0, headThickness, 0.0, 1.0, 1.0, 1.0);
                    break;
                case UP: //pointing up
                    bounds = AABB.getTemporaryBB(0.0, 0.0, 0.0, 1.0, 1.0 - headThickness, 1.0);
                    break;
                case NORTH:
                    renderBlocks.uvRotateSouth = 1;
                    renderBlocks.uvRotateNorth = 2;
                    bounds = AABB.getTemporaryBB(0.0, 0.0, headThickness, 1.0, 1.0, 1.0);
                    break;
                case SOUTH:
                    renderBlocks.uvRotateSouth = 2;
                    renderBlocks.uvRotateNorth = 1;
                    renderBlocks.uvRotateTop = 3;
                    renderBlocks.uvRotateBottom = 3;
                    bounds = AABB.getTemporaryBB(0.0, 0.0, 0.0, 1.0, 1.0, 1.0 - headThickness);
                    break;
                case WEST:
                    renderBlocks.uvRotateEast = 1;
                    renderBlocks.uvRotateWest = 2;
                    renderBlocks.uvRotateTop = 2;
                    renderBlocks.uvRotateBottom = 1;
                    bounds = AABB.getTemporaryBB(headThickness, 0.0, 0.0, 1.0, 1.0, 1.0);
                    break;
                case EAST:
                    renderBlocks.uvRotateEast = 2;
                    renderBlocks.uvRotateWest = 1;
                    renderBlocks.uvRotateTop = 1;
                    renderBlocks.uvRotateBottom = 2;
                    bounds = AABB.getTemporaryBB(0.0, 0.0, 0.0, 1.0 - headThickness, 1.0, 1.0);
                    break;
                // Any direction not listed above draws the full cube.
                default:
                    bounds = AABB.getTemporaryBB(0.0, 0.0, 0.0, 1.0, 1.0, 1.0);
                    break;
            }
            // resetRenderBlocks follows each draw, once the rotations set above have been used.
            renderStandardBlock(tessellator, bounds, x, y, z);
            resetRenderBlocks();
        } else {
            // In the retracted state the same per-direction rotations apply, but the block's own
            // bounds are drawn unshortened; UP sets no rotation in either branch.
            switch (direction) {
                case DOWN:
                    renderBlocks.uvRotateEast = 3;
                    renderBlocks.uvRotateWest = 3;
                    renderBlocks.uvRotateSouth = 3;
                    renderBlocks.uvRotateNorth = 3;
                    break;
                case NORTH:
                    renderBlocks.uvRotateSouth = 1;
                    renderBlocks.uvRotateNorth = 2;
                    break;
                case SOUTH:
                    renderBlocks.uvRotateSouth = 2;
                    renderBlocks.uvRotateNorth = 1;
                    renderBlocks.uvRotateTop = 3;
                    renderBlocks.uvRotateBottom = 3;
                    break;
                case WEST:
                    renderBlocks.uvRotateEast = 1;
                    renderBlocks.uvRotateWest = 2;
                    renderBlocks.uvRotateTop = 2;
                    renderBlocks.uvRotateBottom = 1;
                    break;
                case EAST:
                    renderBlocks.uvRotateEast = 2;
                    renderBlocks.uvRotateWest = 1;
                    renderBlocks.uvRotateTop = 1;
                    renderBlocks.uvRotateBottom = 2;
                    break;
                default:
                    // Rotation doesn't matter on up.
                    break;
            }

            renderStandardBlock(tessellator, block.getBounds(), x, y, z);
            resetRenderBlocks();
        }
        return true;
    }

    @Override
    public void renderBlockOnInventory(Tessellator tessellator, int metadata, float brightness, float alpha, @Nullable Integer lightmapCoordinate) {
        // Ignores the given metadata and always passes 1, so every inventory icon looks the same.
        super.renderBlockOnInventory(tessellator, 1, brightness, alpha, lightmapCoordinate);
    }

    public IconCoordinate getFaceTexture() {
        return faceTexture;
    }

    @Override
    public IconCoordinate getBlockTextureFromSideAndMetadata(Side side, int data) {
        // NONE gets atlasIndices[0] on every side. Otherwise the facing side shows topTexture when
        // powered or during a headless render, and atlasIndices[0] when not. The opposite side
        // shows bottomTexture, and the four remaining sides show sideTexture.
        Direction direction = BlockLogicPistonBase.getDirection(data);
        if (direction == Direction.NONE)
            return atlasIndices[0];
        else if (side.getDirection() == direction)
            return BlockLogicPistonBase.isPowered(data) || headless ? topTexture : atlasIndices[0];
        else if (side.getDirection() == direction.getOpposite())
            return bottomTexture;
        else
            return sideTexture;

    }
}
