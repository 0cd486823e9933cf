// Stand-in of the game host: a texture pack, a folder or (with no folder) the classpath default.
package net.minecraft.client.render.texturepack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TexturePack {
    public final File dir;

    public TexturePack(File dir) {
        this.dir = dir;
    }

    public InputStream getResourceAsStream(String path) {
        if (dir == null) {
            return TexturePack.class.getResourceAsStream(path.startsWith("/") ? path : "/" + path);
        }
        File file = new File(dir, path);
        try {
            return file.isFile() ? new FileInputStream(file) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public boolean hasFile(String path) {
        try (InputStream stream = getResourceAsStream(path)) {
            return stream != null;
        } catch (IOException e) {
            return false;
        }
    }
}
