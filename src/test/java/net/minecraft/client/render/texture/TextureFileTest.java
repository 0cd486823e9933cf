/*
 * Checks how a file texture loads its image and its `.mcmeta` metadata. It reads them first from
 * the default pack, then from a pack folder written under the game directory when `init` reloads
 * the texture. When no pack holds the path, or the image cannot be read, the shared missing
 * texture is used, and metadata is kept or dropped independently of the image. `glWidth` binds a
 * texture and reads the width of its level-0 GL image.
 */
package net.minecraft.client.render.texture;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.helper.Textures;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.opengl.GL11;

class TextureFileTest {
    @TempDir
    static File gameDir;
    static Minecraft mc;
    static File pack;

    @BeforeAll
    static void host() {
        mc = new Minecraft(gameDir);
        // The folder repeats the texture path prefix, so files written here are found for paths
        // like "texturefile/tex.png".
        pack = new File(gameDir, "texturepacks/pack/texturefile");
        assertTrue(pack.mkdirs());
    }

    static int glWidth(Texture texture) {
        texture.bind();
        return GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH);
    }

    @Test
    void loadsImageAndMetaFromTheDefaultPackThenFromAPackFolderOnReload() throws Exception {
        Texture texture = mc.textureManager.loadTexture("texturefile/tex.png");
        assertEquals(2, glWidth(texture));
        assertEquals(0xFF00FF00, texture.image.getRGB(0, 0));
        assertTrue(texture.hasMeta("frames"));
        assertEquals(2, texture.getMeta("frames", Integer.class));
        // The default pack's metadata gives frames 2 and blur true, with no speed entry.
        assertEquals(true, texture.getOrDefaultMeta("blur", false, Boolean.class));
        assertEquals(5, texture.getOrDefaultMeta("speed", 5, Integer.class));
        // `getOrDefaultMeta` falls back to its argument, while `getMeta` returns null for a
        // missing key.
        assertNull(texture.getMeta("speed", Integer.class));

        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), "png", new File(pack, "tex.png"));
        Files.writeString(new File(pack, "tex.png.mcmeta").toPath(), "{\"blur\": false}");
        // `init` reloads both files from the pack folder, replacing the 2-wide image with the
        // 4-wide one. It also replaces all metadata, so frames is gone.
        texture.init();
        assertEquals(4, glWidth(texture));
        assertFalse(texture.hasMeta("frames"), "no keys kept from the previous pack");
        assertEquals(false, texture.getMeta("blur", Boolean.class));
    }

    @Test
    void givesTheMissingTextureWhenNoPackHoldsThePathOrItIsNoImage() throws Exception {
        TextureFile none = new TextureFile("texturefile/none.png");
        assertSame(Textures.missingTexture, none.image);
        // The missing texture uploads as 16 pixels wide.
        assertEquals(16, glWidth(none));
        assertFalse(none.hasMeta("frames"));

        Files.writeString(new File(pack, "bad.png").toPath(), "not an image");
        Files.writeString(new File(pack, "bad.png.mcmeta").toPath(), "{\"frames\": 3}");
        TextureFile bad = new TextureFile("texturefile/bad.png");
        assertSame(Textures.missingTexture, bad.image);
        // The metadata is still read even though the image file is not a valid image.
        assertEquals(3, bad.getMeta("frames", Integer.class));

        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), "png", new File(pack, "broken.png"));
        Files.writeString(new File(pack, "broken.png.mcmeta").toPath(), "{\"frames\": ");
        TextureFile brokenMeta = new TextureFile("texturefile/broken.png");
        // Malformed JSON leaves the texture with no metadata while the image still loads.
        assertEquals(4, glWidth(brokenMeta));
        assertFalse(brokenMeta.hasMeta("frames"));
    }
}
