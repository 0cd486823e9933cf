// Stand-in of the game host: shared block-rendering state and the six face renderers.
package net.minecraft.client.render;

import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.util.phys.AABB;
import net.minecraft.core.world.WorldSource;

public class RenderBlocks {
    public static boolean enableDirectionalLight = true;

    public WorldSource blockAccess;
    public IconCoordinate overrideBlockTexture;
    public boolean flipTexture;
    public boolean renderAllFaces;
    public boolean overbright;
    /** A set bit (1 << side id) means that side is not drawn. */
    public int renderBitMask;
    public int uvRotateEast, uvRotateWest, uvRotateSouth, uvRotateNorth, uvRotateTop, uvRotateBottom;

    public RenderBlocks(WorldSource blockAccess) {
        this.blockAccess = blockAccess;
    }

    /** Brightest of sky and block light at the cell, as 0..1; 1 without a world. */
    public float getBlockBrightness(WorldSource world, int x, int y, int z) {
        if (world == null) return 1.0F;
        int light = Math.max(world.getSavedLightValue(LightLayer.Sky, x, y, z), world.getSavedLightValue(LightLayer.Block, x, y, z));
        return Math.min(light, 15) / 15.0F;
    }

    public void renderBottomFace(Tessellator t, AABB b, double x, double y, double z, IconCoordinate icon) {
        double y0 = y + b.minY;
        quad(t, icon, uvRotateBottom, b.minX, b.maxX, b.minZ, b.maxZ,
                x + b.minX, y0, z + b.minZ, x + b.maxX, y0, z + b.minZ, x + b.maxX, y0, z + b.maxZ, x + b.minX, y0, z + b.maxZ);
    }

    public void renderTopFace(Tessellator t, AABB b, double x, double y, double z, IconCoordinate icon) {
        double y1 = y + b.maxY;
        quad(t, icon, uvRotateTop, b.minX, b.maxX, b.minZ, b.maxZ,
                x + b.minX, y1, z + b.minZ, x + b.minX, y1, z + b.maxZ, x + b.maxX, y1, z + b.maxZ, x + b.maxX, y1, z + b.minZ);
    }

    public void renderNorthFace(Tessellator t, AABB b, double x, double y, double z, IconCoordinate icon) {
        double z0 = z + b.minZ;
        quad(t, icon, uvRotateNorth, 1 - b.maxX, 1 - b.minX, 1 - b.maxY, 1 - b.minY,
                x + b.maxX, y + b.maxY, z0, x + b.minX, y + b.maxY, z0, x + b.minX, y + b.minY, z0, x + b.maxX, y + b.minY, z0);
    }

    public void renderSouthFace(Tessellator t, AABB b, double x, double y, double z, IconCoordinate icon) {
        double z1 = z + b.maxZ;
        quad(t, icon, uvRotateSouth, b.minX, b.maxX, 1 - b.maxY, 1 - b.minY,
                x + b.minX, y + b.maxY, z1, x + b.maxX, y + b.maxY, z1, x + b.maxX, y + b.minY, z1, x + b.minX, y + b.minY, z1);
    }

    public void renderWestFace(Tessellator t, AABB b, double x, double y, double z, IconCoordinate icon) {
        double x0 = x + b.minX;
        quad(t, icon, uvRotateWest, b.minZ, b.maxZ, 1 - b.maxY, 1 - b.minY,
                x0, y + b.maxY, z + b.minZ, x0, y + b.maxY, z + b.maxZ, x0, y + b.minY, z + b.maxZ, x0, y + b.minY, z + b.minZ);
    }

    public void renderEastFace(Tessellator t, AABB b, double x, double y, double z, IconCoordinate icon) {
        double x1 = x + b.maxX;
        quad(t, icon, uvRotateEast, 1 - b.maxZ, 1 - b.minZ, 1 - b.maxY, 1 - b.minY,
                x1, y + b.maxY, z + b.maxZ, x1, y + b.maxY, z + b.minZ, x1, y + b.minY, z + b.minZ, x1, y + b.minY, z + b.maxZ);
    }

    /** One quad, corners top-left, top-right, bottom-right, bottom-left seen from outside; rotation 1: 90, 2: -90, 3: 180 degrees. */
    private void quad(Tessellator t, IconCoordinate icon, int rotation, double f0, double f1, double g0, double g1, double... p) {
        if (overrideBlockTexture != null) icon = overrideBlockTexture;
        double u0 = icon.getSubIconU(f0), u1 = icon.getSubIconU(f1);
        double v0 = icon.getSubIconV(g0), v1 = icon.getSubIconV(g1);
        if (flipTexture) {
            double u = u0;
            u0 = u1;
            u1 = u;
        }
        double[] us = {u0, u1, u1, u0};
        double[] vs = {v0, v0, v1, v1};
        int shift = rotation == 1 ? 1 : rotation == 2 ? 3 : rotation == 3 ? 2 : 0;
        for (int i = 0; i < 4; i++) {
            int j = (i + shift) & 3;
            t.addVertexWithUV(p[i * 3], p[i * 3 + 1], p[i * 3 + 2], us[j], vs[j]);
        }
    }
}
