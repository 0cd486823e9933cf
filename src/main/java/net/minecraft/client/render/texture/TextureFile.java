/*
 * Loads a texture image and its optional .mcmeta metadata from the highest-priority texture pack
 * that contains the given path. It falls back to the missing texture when no pack has the file,
 * the image stream is absent or reading fails. init resets the metadata handler first, so calling
 * it again reloads from the current pack list; the metadata accessors all delegate to that
 * handler.
 */
package net.minecraft.client.render.texture;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.texture.meta.TextureMetaHandler;
import net.minecraft.client.render.texturepack.TexturePack;
import net.minecraft.client.util.helper.Textures;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

public class TextureFile extends Texture {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Null for textures built with the no-argument constructor, in which case init only clears
     * metadata.
     */
    protected final String sourcePath;
    protected TextureMetaHandler metaHandler = new TextureMetaHandler();

    public TextureFile() {
        this.sourcePath = null;
    }

    public TextureFile(String path) {
        // generate runs before sourcePath is assigned and before init loads the image.
        generate();
        this.sourcePath = path;
        init();
    }

    @Override
    public boolean hasMeta(String key) {
        return metaHandler.has(key);
    }

    @Override
    @Nullable
    public <T> T getMeta(String key, Class<T> aClass) {
        return metaHandler.get(key, aClass);
    }

    @Override
    public <T> T getOrDefaultMeta(String key, T metaDefault, Class<T> aClass) {
        return metaHandler.getOrDefault(key, metaDefault, aClass);
    }

    @Override
    public void init() {
        // Clearing first stops keys from a previous load surviving when the new .mcmeta is missing
        // or fails to parse.
        metaHandler.reset();
        if (sourcePath != null) {
            Minecraft mc = Minecraft.getMinecraft();
            TexturePack pack = mc.texturePackList.getHighestPriorityTexturePackWithFile(sourcePath);
            // No pack holds the file: use the missing texture and skip metadata, which stays
            // empty.
            if (pack == null) {
                setupTexture(Textures.missingTexture);
                return;
            }

            // Load .mcmeta
            try (InputStream stream = pack.getResourceAsStream(sourcePath + ".mcmeta")) {
                if (stream != null)
                    metaHandler.loadFromStream(stream);
            } catch (Exception e) {
                LOGGER.error("Failed to load data for '{}.mcmeta'!", sourcePath, e);
            }

            // Read the image
            try (InputStream imageStream = pack.getResourceAsStream(sourcePath)) {
                if (imageStream == null) {
                    setupTexture(Textures.missingTexture);
                    return;
                }

                setupTexture(Textures.readImage(imageStream));
            } catch (IOException e) {
                setupTexture(Textures.missingTexture);
            }
        }
    }

    @Override
    public String toString() {
        return "Source: " + sourcePath + "\nMeta: \n" + metaHandler;
    }
}
