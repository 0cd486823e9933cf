// Stand-in of the game host: image reading and the missing-texture placeholder.
package net.minecraft.client.util.helper;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class Textures {
    /** 16x16 magenta and black checkerboard. */
    public static final BufferedImage missingTexture = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);

    static {
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                missingTexture.setRGB(x, y, ((x < 8) ^ (y < 8)) ? 0xFFF800F8 : 0xFF000000);
            }
        }
    }

    public static BufferedImage readImage(InputStream stream) throws IOException {
        BufferedImage image = ImageIO.read(stream);
        if (image == null) {
            throw new IOException("Not an image");
        }
        return image;
    }
}
