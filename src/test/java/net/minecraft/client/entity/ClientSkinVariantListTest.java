/*
 * Checks how the shared SkinVariantList picks a texture key and the next variant slot for a
 * variants path, reading JSON written under the temporary game directory's texturepacks/pack
 * folder. Both tests share one host and one directory, so files written by one test stay on disk
 * for the other. A result read from a file is kept until the client list's refresh is called,
 * which is why each test refreshes before checking rewritten files.
 */
package net.minecraft.client.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Global;
import net.minecraft.core.entity.SkinVariantList;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientSkinVariantListTest {
    @TempDir
    static File gameDir;
    static Minecraft mc;
    static SkinVariantList skins;

    @BeforeAll
    static void host() {
        mc = new Minecraft(gameDir);
        skins = Global.accessor.getSkinVariantList();
    }

    static void putInPack(String path, String json) throws Exception {
        File file = new File(gameDir, "texturepacks/pack/" + path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), json);
    }

    /**
     * Every lookup passes "default" as the fallback key; the tests compare against it to see that
     * no variant was chosen.
     */
    static String key(String path, int index) {
        return skins.getSkinReference(path, "default", index);
    }

    @Test
    void variantsComeFromPackJsonBeforeTheClasspath() throws Exception {
        assertEquals("1", key("/variants/cat.json", 5));
        assertEquals(0, skins.nextSkinVariant("/variants/cat.json", 1));
        // Writing the pack file alone changes nothing: the classpath result for cat is kept until
        // refresh.
        putInPack("variants/cat.json", "{\"skins\": 3}");
        assertEquals("1", key("/variants/cat.json", 5));
        mc.skinVariantList.refresh(new ArrayList<>());
        assertEquals("2", key("/variants/cat.json", 5));
        assertEquals(0, skins.nextSkinVariant("/variants/cat.json", 2));

        // Weights 1 (by default) and 3: slots 0-190 for the heavier, 191-253 the lighter, the two left over the heavier.
        String wolf = "/variants/wolf.json";
        assertEquals("default", key(wolf, 0));
        // Unlike cat, wolf had no file when first looked up, so the new file is read without a
        // refresh.
        putInPack(wolf, "{\"skins\": [{\"texture\": \"grey\"}, {\"texture\": \"black\", \"weight\": 3}]}");
        assertEquals("black", key(wolf, 190));
        assertEquals("grey", key(wolf, 191));
        assertEquals("grey", key(wolf, 253));
        assertEquals("black", key(wolf, 254));
        // Each call jumps to the first slot of the next run with a different texture: 10 lies in
        // black's run 0-190 and goes to 191, and 200 goes to 254. 255 wraps to 0, which is still
        // black, so it goes on to 191.
        assertEquals(191, skins.nextSkinVariant(wolf, 10));
        assertEquals(254, skins.nextSkinVariant(wolf, 200));
        assertEquals(191, skins.nextSkinVariant(wolf, 255));

        // With the setting off, every path falls back to the default key and the slot comes back
        // unchanged; the setting is restored so the other test sees variants on.
        mc.gameSettings.mobVariants.value = false;
        assertEquals("default", key(wolf, 191));
        assertEquals(10, skins.nextSkinVariant(wolf, 10));
        mc.gameSettings.mobVariants.value = true;
    }

    @Test
    void aFileThatFailsStaysFailedUntilRefresh() throws Exception {
        // Unterminated JSON, a string, an object, an entry with only a weight, a zero count and an
        // empty list.
        String[] bad = {"{\"skins\": 2", "{\"skins\": \"two\"}", "{\"skins\": {}}", "{\"skins\": [{\"weight\": 2}]}",
                "{\"skins\": 0}", "{\"skins\": []}"};
        for (int i = 0; i < bad.length; i++) {
            putInPack("bad/" + i + ".json", bad[i]);
            assertEquals("default", key("/bad/" + i + ".json", 3), bad[i]);
            assertEquals(3, skins.nextSkinVariant("/bad/" + i + ".json", 3));
            // Rewriting the file with valid JSON does not help, since the failure is held until
            // refresh.
            putInPack("bad/" + i + ".json", "{\"skins\": 2}");
            assertEquals("default", key("/bad/" + i + ".json", 3), bad[i]);
        }
        mc.skinVariantList.refresh(new ArrayList<>());
        for (int i = 0; i < bad.length; i++) assertEquals("1", key("/bad/" + i + ".json", 3));
    }
}
