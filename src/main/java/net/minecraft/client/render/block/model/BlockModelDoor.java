/*
 * Draws a door block as a box sized by its state-dependent bounds, lighting each face from the
 * cell its light should come from and mirroring side textures according to rotation and one
 * metadata bit. render sets the shared renderBlocks.flipTexture flag before each side face and
 * clears it afterwards, so the flag only ever affects that one face. setBrightness is called
 * before every face and chooses between the lightmap and a plain brightness multiplier. Textures
 * depend only on the side, never on metadata.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.LightmapHelper;
import net.minecraft.client.render.RenderBlocks;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogicDoor;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.phys.AABB;

public class BlockModelDoor<T extends BlockLogicDoor> extends BlockModelStandard<T> {

    public BlockModelDoor(Block<T> block) {
        super(block);
    }

    /**
     * Sets the colour for the next face. With the lightmap on, the block's lightmap coordinate
     * sampled at the given cell carries the light, and the colour is just the directional factor.
     * Otherwise that factor is multiplied by the cell's brightness. Callers pass a neighbour cell
     * for faces that lie on the block edge.
     */
    public void setBrightness(Tessellator tessellator, int x, int y, int z, float sideBrightness) {
        float brightness = sideBrightness;
        if (LightmapHelper.isLightmapEnabled()) {
            tessellator.setLightmapCoord(block.getLightmapCoord(renderBlocks.blockAccess, x, y, z));
        } else {
            brightness = brightness * renderBlocks.getBlockBrightness(renderBlocks.blockAccess, x, y, z);
        }
        tessellator.setColorOpaque_F(brightness, brightness, brightness);
    }

    @Override
    public boolean render(Tessellator tessellator, int x, int y, int z) {
        // Full light and white are set first, but every face below overrides them through
        // setBrightness.
        if (LightmapHelper.isLightmapEnabled())
            tessellator.setLightmapCoord(LightmapHelper.getLightmapCoord(15, 15));
        tessellator.setColorOpaque_F(1.0F, 1.0F, 1.0F);
        AABB bounds = block.getBlockBoundsFromState(renderBlocks.blockAccess, x, y, z);
        float sideBottom = 1.0F;
        float sideTop = 1.0F;
        float sideNorthSouth = 1.0F;
        float sideEastWest = 1.0F;
        if (RenderBlocks.enableDirectionalLight) {
            sideBottom = 0.5F;
            sideTop = 1.0F;
            sideNorthSouth = 0.8F;
            sideEastWest = 0.6F;
        }
        // A door half stacked on another door skips the shared top or bottom face, so the join
        // between the two halves is not drawn.
        boolean aboveIsDoor = Block.hasLogicClass(renderBlocks.blockAccess.getBlock(x, y + 1, z), BlockLogicDoor.class);
        boolean belowIsDoor = Block.hasLogicClass(renderBlocks.blockAccess.getBlock(x, y - 1, z), BlockLogicDoor.class);
        int meta = renderBlocks.blockAccess.getBlockMetadata(x, y, z);
        IconCoordinate texture;

        if (!belowIsDoor) {
            setBrightness(tessellator, x, y - 1, z, sideBottom);
            renderBottomFace(tessellator, bounds, x, y, z, getBlockTexture(renderBlocks.blockAccess, x, y, z, Side.BOTTOM));
        }

        if (!aboveIsDoor) {
            setBrightness(tessellator, x, y + 1, z, sideTop);
            renderTopFace(tessellator, bounds, x, y, z, getBlockTexture(renderBlocks.blockAccess, x, y, z, Side.TOP));
        }

        // A face set back more than 1/16 from the block edge takes its light from this cell, and
        // one at the edge takes it from the neighbour it touches. E.g. a panel with minZ 0.8125
        // samples (x,y,z), while one with minZ 0 samples (x,y,z-1).
        if (bounds.minZ > 0.0625D) {
            setBrightness(tessellator, x, y, z, sideNorthSouth);
        } else {
            setBrightness(tessellator, x, y, z - 1, sideNorthSouth);
        }

        renderBlocks.flipTexture = shouldFlipTexture(Side.NORTH, meta);
        texture = getBlockTexture(renderBlocks.blockAccess, x, y, z, Side.NORTH);
        renderNorthFace(tessellator, bounds, x, y, z, texture);
        // flipTexture is shared renderer state. Clearing it keeps later faces and other blocks
        // from being drawn mirrored.
        renderBlocks.flipTexture = false;

        if (bounds.maxZ < 0.9375D) {
            setBrightness(tessellator, x, y, z, sideNorthSouth);
        } else {
            setBrightness(tessellator, x, y, z + 1, sideNorthSouth);
        }

        renderBlocks.flipTexture = shouldFlipTexture(Side.SOUTH, meta);
        texture = getBlockTexture(renderBlocks.blockAccess, x, y, z, Side.SOUTH);
        renderSouthFace(tessellator, bounds, x, y, z, texture);
        renderBlocks.flipTexture = false;

        if (bounds.minX > 0.0625D) {
            setBrightness(tessellator, x, y, z, sideEastWest);
        } else {
            setBrightness(tessellator, x - 1, y, z, sideEastWest);
        }

        renderBlocks.flipTexture = shouldFlipTexture(Side.WEST, meta);
        texture = getBlockTexture(renderBlocks.blockAccess, x, y, z, Side.WEST);
        renderWestFace(tessellator, bounds, x, y, z, texture);
        renderBlocks.flipTexture = false;

        if (bounds.maxX < 0.9375D) {
            setBrightness(tessellator, x, y, z, sideEastWest);
        } else {
            setBrightness(tessellator, x + 1, y, z, sideEastWest);
        }

        renderBlocks.flipTexture = shouldFlipTexture(Side.EAST, meta);
        texture = getBlockTexture(renderBlocks.blockAccess, x, y, z, Side.EAST);
        renderEastFace(tessellator, bounds, x, y, z, texture);
        renderBlocks.flipTexture = false;
        return true;
    }

    @Override
    public boolean shouldItemRender3d() {
        return false;
    }

    @Override
    public IconCoordinate getBlockTextureFromSideAndMetadata(Side side, int data) {
        int sideId = side.getId();
        return atlasIndices[sideId];
    }

    /**
     * Top and bottom are never mirrored. For side faces, the rotation and the side id set a
     * parity. If exactly one of "rotation is 0 or 2" and "side id <= 3" holds, the face is not
     * mirrored; otherwise metadata bit 4 flips the parity. E.g. rotation 1, side id 4: the check
     * is false, flip = 0 + (0 ^ 1) = 1, so the face is mirrored unless bit 4 is set, which makes
     * it 2.
     */
    protected boolean shouldFlipTexture(Side side, int meta) {
        if (side == Side.TOP || side == Side.BOTTOM) {
            return false;
        }

        int state = this.block.getLogic().getRotation(meta);

        // & binds tighter than ^, so this is (side id & 1) ^ state, added to state / 2.
        int flip = (state / 2) + (side.getId() & 1 ^ state);

        if (( state == 0 || state == 2) ^ side.getId() <= 3)
            return false;

        // (meta & 4) / 4 is 1 when bit 4 is set, else 0.
        flip = flip + (meta & 4) / 4;

        return (flip & 1) != 0;
    }

}
