// Stand-in of the game host: loads texture files once and keeps them by path.
package net.minecraft.client.render;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.render.texture.Texture;
import net.minecraft.client.render.texture.TextureFile;

public class TextureManager {
    public final Map<String, Texture> textures = new HashMap<>();

    public Texture loadTexture(String path) {
        return textures.computeIfAbsent(path, TextureFile::new);
    }
}
