// Stand-in of the game host: packs sky and block light into one lightmap coordinate.
package net.minecraft.client.render;

public class LightmapHelper {
    /** Block light past 15 marks the overbright (self-lit) coordinate. */
    public static final int OVERBRIGHT = 16;
    public static boolean lightmapEnabled = false;

    public static boolean isLightmapEnabled() {
        return lightmapEnabled;
    }

    public static int getLightmapCoord(int skyLight, int blockLight) {
        return (skyLight & 0xFF) << 8 | (blockLight & 0xFF);
    }

    public static int getOverbrightLightmapCoord(int skyLight) {
        return getLightmapCoord(skyLight, OVERBRIGHT);
    }

    public static int setBlocklightValue(int coord, int blockLight) {
        return getLightmapCoord(coord >> 8 & 0xFF, blockLight);
    }

    public static int max(int a, int b) {
        return getLightmapCoord(Math.max(a >> 8 & 0xFF, b >> 8 & 0xFF), Math.max(a & 0xFF, b & 0xFF));
    }

    public static void setLightmapCoord(int coord) {
    }
}
