// Stand-in of the game host: the game dir's texturepacks/ folders, then the classpath default.
package net.minecraft.client.render.texturepack;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TexturePackList {
    public final File packDir;
    public final TexturePack defaultPack = new TexturePack(null);

    public TexturePackList(File gameDir) {
        this.packDir = new File(gameDir, "texturepacks");
    }

    /** Highest priority first; re-read each call so packs added later count. */
    public List<TexturePack> getPacks() {
        List<TexturePack> packs = new ArrayList<>();
        File[] dirs = packDir.listFiles(File::isDirectory);
        if (dirs != null) {
            Arrays.sort(dirs);
            for (File dir : dirs) {
                packs.add(new TexturePack(dir));
            }
        }
        packs.add(defaultPack);
        return packs;
    }

    public TexturePack getHighestPriorityTexturePackWithFile(String path) {
        for (TexturePack pack : getPacks()) {
            if (pack.hasFile(path)) {
                return pack;
            }
        }
        return null;
    }

    public InputStream getResourceAsStream(String path) {
        TexturePack pack = getHighestPriorityTexturePackWithFile(path);
        return pack == null ? null : pack.getResourceAsStream(path);
    }
}
