// Stand-in of the game host: hands out one icon per texture key, laid out in a grid on blank atlases.
package net.minecraft.client.render.texture.stitcher;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.render.texture.Texture;

public class TextureRegistry {
    public static final int GRID = 64;
    public static final Texture blockAtlas = new Texture();
    public static final Texture particleAtlas = new Texture();
    public static final Map<String, IconCoordinate> icons = new LinkedHashMap<>();

    public static IconCoordinate getTexture(String key) {
        return icons.computeIfAbsent(key, k -> {
            int index = icons.size();
            double u = (index % GRID) / (double) GRID;
            double v = (index / GRID) / (double) GRID;
            return new IconCoordinate(k, u, v, u + 1.0 / GRID, v + 1.0 / GRID);
        });
    }
}
