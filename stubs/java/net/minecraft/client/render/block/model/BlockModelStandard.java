// Stand-in of the game host: a model drawing its block's bounds as up to six textured faces.
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.LightmapHelper;
import net.minecraft.client.render.RenderBlocks;
import net.minecraft.client.render.block.color.BlockColorDispatcher;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.phys.AABB;
import net.minecraft.core.world.WorldSource;

public class BlockModelStandard<T extends BlockLogic> extends BlockModel<T> {
    /** Directional shade per side id: bottom, top, north, south, west, east. */
    private static final float[] SHADE = {0.5F, 1.0F, 0.8F, 0.8F, 0.6F, 0.6F};

    public IconCoordinate[] atlasIndices = new IconCoordinate[6];
    public boolean hasOverbright = false;
    protected AABB customItemBounds;

    public BlockModelStandard(Block<T> block) {
        super(block);
        withTextures(block.getKey());
    }

    /** One key for all sides; two for top-and-bottom then sides; three for top, bottom, sides; six by side id. */
    public BlockModelStandard<T> withTextures(String... keys) {
        IconCoordinate[] icons = new IconCoordinate[keys.length];
        for (int i = 0; i < keys.length; i++) icons[i] = TextureRegistry.getTexture(keys[i]);
        for (int side = 0; side < 6; side++) {
            switch (icons.length) {
                case 1 -> atlasIndices[side] = icons[0];
                case 2 -> atlasIndices[side] = side < 2 ? icons[0] : icons[1];
                case 3 -> atlasIndices[side] = side == 1 ? icons[0] : side == 0 ? icons[1] : icons[2];
                default -> atlasIndices[side] = icons[side];
            }
        }
        return this;
    }

    public BlockModelStandard<T> withCustomItemBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        customItemBounds = new AABB(minX, minY, minZ, maxX, maxY, maxZ);
        return this;
    }

    public BlockModelStandard<T> onRenderLayer(int layer) {
        renderLayer = layer;
        return this;
    }

    @Override
    public boolean render(Tessellator tessellator, int x, int y, int z) {
        return renderStandardBlock(tessellator, block.getBlockBoundsFromState(renderBlocks.blockAccess, x, y, z), x, y, z);
    }

    /** Draws each side not masked out or hidden by its neighbour; the overbright pass draws only overbright sides, self-lit. */
    public boolean renderStandardBlock(Tessellator tessellator, AABB bounds, int x, int y, int z) {
        WorldSource world = renderBlocks.blockAccess;
        int color = BlockColorDispatcher.getInstance().getDispatch(block).getWorldColor(world, x, y, z);
        float r = (color >> 16 & 0xFF) / 255.0F, g = (color >> 8 & 0xFF) / 255.0F, b = (color & 0xFF) / 255.0F;
        boolean rendered = false;
        for (Side side : Side.values()) {
            int id = side.getId();
            int nx = x + side.getOffsetX(), ny = y + side.getOffsetY(), nz = z + side.getOffsetZ();
            if ((renderBlocks.renderBitMask & (1 << id)) != 0) continue;
            if (!renderBlocks.renderAllFaces && !shouldSideBeRendered(world, bounds, nx, ny, nz, id)) continue;
            IconCoordinate icon = renderBlocks.overbright ? getBlockOverbrightTexture(world, x, y, z, id) : getBlockTexture(world, x, y, z, side);
            if (icon == null) continue;
            float shade = RenderBlocks.enableDirectionalLight ? SHADE[id] : 1.0F;
            if (renderBlocks.overbright) {
                if (LightmapHelper.isLightmapEnabled()) {
                    tessellator.setLightmapCoord(LightmapHelper.getOverbrightLightmapCoord(world.getSavedLightValue(LightLayer.Sky, x, y, z)));
                }
            } else if (LightmapHelper.isLightmapEnabled()) {
                tessellator.setLightmapCoord(block.getLightmapCoord(world, nx, ny, nz));
            } else {
                shade *= getBlockBrightness(world, nx, ny, nz);
            }
            tessellator.setColorOpaque_F(shade * r, shade * g, shade * b);
            renderFace(tessellator, side, bounds, x, y, z, icon);
            rendered = true;
        }
        return rendered;
    }

    private void renderFace(Tessellator tessellator, Side side, AABB bounds, double x, double y, double z, IconCoordinate icon) {
        switch (side) {
            case BOTTOM -> renderBottomFace(tessellator, bounds, x, y, z, icon);
            case TOP -> renderTopFace(tessellator, bounds, x, y, z, icon);
            case NORTH -> renderNorthFace(tessellator, bounds, x, y, z, icon);
            case SOUTH -> renderSouthFace(tessellator, bounds, x, y, z, icon);
            case WEST -> renderWestFace(tessellator, bounds, x, y, z, icon);
            case EAST -> renderEastFace(tessellator, bounds, x, y, z, icon);
        }
    }

    public void renderBottomFace(Tessellator tessellator, AABB bounds, double x, double y, double z, IconCoordinate icon) {
        renderBlocks.renderBottomFace(tessellator, bounds, x, y, z, icon);
    }

    public void renderTopFace(Tessellator tessellator, AABB bounds, double x, double y, double z, IconCoordinate icon) {
        renderBlocks.renderTopFace(tessellator, bounds, x, y, z, icon);
    }

    public void renderNorthFace(Tessellator tessellator, AABB bounds, double x, double y, double z, IconCoordinate icon) {
        renderBlocks.renderNorthFace(tessellator, bounds, x, y, z, icon);
    }

    public void renderSouthFace(Tessellator tessellator, AABB bounds, double x, double y, double z, IconCoordinate icon) {
        renderBlocks.renderSouthFace(tessellator, bounds, x, y, z, icon);
    }

    public void renderWestFace(Tessellator tessellator, AABB bounds, double x, double y, double z, IconCoordinate icon) {
        renderBlocks.renderWestFace(tessellator, bounds, x, y, z, icon);
    }

    public void renderEastFace(Tessellator tessellator, AABB bounds, double x, double y, double z, IconCoordinate icon) {
        renderBlocks.renderEastFace(tessellator, bounds, x, y, z, icon);
    }

    /** x, y, z is the neighbour: an inner side always shows, an edge side unless the neighbour is an opaque cube. */
    public boolean shouldSideBeRendered(WorldSource blockAccess, AABB bounds, int x, int y, int z, int side) {
        switch (side) {
            case 0: if (bounds.minY > 0.0) return true; break;
            case 1: if (bounds.maxY < 1.0) return true; break;
            case 2: if (bounds.minZ > 0.0) return true; break;
            case 3: if (bounds.maxZ < 1.0) return true; break;
            case 4: if (bounds.minX > 0.0) return true; break;
            case 5: if (bounds.maxX < 1.0) return true; break;
        }
        return !blockAccess.isBlockOpaqueCube(x, y, z);
    }

    /** false hides the side (sets its bit in renderBitMask), true shows it again. */
    public void setRenderSide(Side side, boolean render) {
        if (render) {
            renderBlocks.renderBitMask &= ~(1 << side.getId());
        } else {
            renderBlocks.renderBitMask |= 1 << side.getId();
        }
    }

    public void resetRenderBlocks() {
        renderBlocks.uvRotateEast = 0;
        renderBlocks.uvRotateWest = 0;
        renderBlocks.uvRotateSouth = 0;
        renderBlocks.uvRotateNorth = 0;
        renderBlocks.uvRotateTop = 0;
        renderBlocks.uvRotateBottom = 0;
        renderBlocks.flipTexture = false;
    }

    public float getBlockBrightness(WorldSource blockAccess, int x, int y, int z) {
        return renderBlocks.getBlockBrightness(blockAccess, x, y, z);
    }

    @Override
    public IconCoordinate getBlockTextureFromSideAndMetadata(Side side, int data) {
        return atlasIndices[side.getId()];
    }

    public IconCoordinate getBlockOverbrightTextureFromSideAndMeta(Side side, int data) {
        return null;
    }

    public IconCoordinate getBlockOverbrightTexture(WorldSource blockAccess, int x, int y, int z, int side) {
        return getBlockOverbrightTextureFromSideAndMeta(Side.getSideById(side), blockAccess.getBlockMetadata(x, y, z));
    }

    public boolean hasOverbright() {
        return hasOverbright;
    }

    @Override
    public void renderBlockOnInventory(Tessellator tessellator, int metadata, float brightness, float alpha, Integer lightmapCoordinate) {
        AABB bounds = customItemBounds != null ? customItemBounds : block.getBounds();
        renderBlockWithBounds(tessellator, bounds, metadata, brightness, alpha, lightmapCoordinate);
        if (hasOverbright()) {
            boolean previous = renderBlocks.overbright;
            renderBlocks.overbright = true;
            renderBlockWithBounds(tessellator, bounds, metadata, brightness, alpha, LightmapHelper.getLightmapCoord(15, 15));
            renderBlocks.overbright = previous;
        }
    }

    /** The six faces of the bounds centred on the origin, textured by metadata (overbright pass: overbright faces only). */
    public void renderBlockWithBounds(Tessellator tessellator, AABB bounds, int metadata, float brightness, float alpha, Integer lightmapCoordinate) {
        if (lightmapCoordinate != null) tessellator.setLightmapCoord(lightmapCoordinate);
        for (Side side : Side.values()) {
            IconCoordinate icon = renderBlocks.overbright ? getBlockOverbrightTextureFromSideAndMeta(side, metadata) : getBlockTextureFromSideAndMetadata(side, metadata);
            if (icon == null) continue;
            float shade = (renderBlocks.overbright ? 1.0F : brightness) * (RenderBlocks.enableDirectionalLight ? SHADE[side.getId()] : 1.0F);
            tessellator.setColorRGBA_F(shade, shade, shade, alpha);
            renderFace(tessellator, side, bounds, -0.5, -0.5, -0.5, icon);
        }
    }
}
