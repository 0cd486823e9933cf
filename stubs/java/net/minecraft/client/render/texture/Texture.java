// Stand-in of the game host: a GL texture object.
package net.minecraft.client.render.texture;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class Texture {
    public static Texture lastBound;
    public int id;
    public BufferedImage image;

    public void generate() {
        id = GL11.glGenTextures();
    }

    public void init() {
    }

    public void bind() {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        lastBound = this;
    }

    public void setupTexture(BufferedImage image) {
        this.image = image;
        int w = image.getWidth();
        int h = image.getHeight();
        int[] argb = image.getRGB(0, 0, w, h, null, 0, w);
        ByteBuffer buffer = BufferUtils.createByteBuffer(w * h * 4);
        for (int pixel : argb) {
            buffer.put((byte) (pixel >> 16)).put((byte) (pixel >> 8)).put((byte) pixel).put((byte) (pixel >> 24));
        }
        buffer.flip();
        bind();
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, w, h, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
    }

    public boolean hasMeta(String key) {
        return false;
    }

    public <T> T getMeta(String key, Class<T> aClass) {
        return null;
    }

    public <T> T getOrDefaultMeta(String key, T metaDefault, Class<T> aClass) {
        return metaDefault;
    }
}
