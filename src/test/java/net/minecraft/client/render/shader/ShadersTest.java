/*
 * Checks the shader helper: the fullscreen quad is drawn from one cached display list, and
 * `setUniforms` fills a shader's uniform map from the window, time, game options, world, player,
 * post-processing and photo-mode state. Options are set once in the static block, and their values
 * reappear in the expected maps. `send` builds a fresh `Shader` for each call and checks that it
 * is bound only when enabled. The world test changes the shared client, its world and its screen
 * in sequence.
 */
package net.minecraft.client.render.shader;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenPhotoMode;
import net.minecraft.client.option.GameSettings;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.World;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

class ShadersTest {
    static final Minecraft mc = new Minecraft(new File(System.getProperty("user.home"), "shaders"));

    static {
        GameSettings s = mc.gameSettings;
        s.gamma.value = 0.8F;
        // FXAA 2, bloom 3 and deuteranopia show up in the maps as fxaa=2.0, bloom=3 and
        // cbCorrectionMode=2.
        s.fxaa.value = 2;
        s.bloom.value = 3;
        s.colorblindnessFix.value = GameSettings.ColorblindMode.DEUTERANOPIA;
    }

    static Map<String, Number> send(boolean enabled) {
        Shader shader = new Shader();
        shader.enabled = enabled;
        Shaders.setUniforms(mc, shader, 0.0F);
        assertEquals(enabled, shader.bound);
        return shader.uniforms;
    }

    @Test
    void drawsTheFullscreenQuadFromOneDisplayList() {
        GL11.glClearColor(0, 0, 0, 1);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        Shaders.drawFullscreenRect();
        // The first draw has already created the list, so this id is the next free one. A second
        // list built by the next draw would push the following id to next + 2.
        int next = GL11.glGenLists(1);
        Shaders.drawFullscreenRect();
        assertEquals(next + 1, GL11.glGenLists(1), "the second call builds no new list");
        ByteBuffer pixel = BufferUtils.createByteBuffer(4);
        for (int[] p : new int[][]{{0, 0}, {Display.getWidth() - 1, Display.getHeight() - 1}}) {
            GL11.glReadPixels(p[0], p[1], 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixel);
            // An int of −1 means all four RGBA bytes are 0xFF, so the quad covered the
            // black-cleared window from corner to corner.
            assertEquals(-1, pixel.getInt(0));
        }
        assertEquals(GL11.GL_NO_ERROR, GL11.glGetError());
    }

    @Test
    void sendsWindowTimeOptionsAndNeutralValuesWithoutAWorld() {
        mc.changeWorld(null);
        mc.displayScreen(null);
        mc.ppm.enabled = false;
        // A disabled shader is left unbound and gets no uniforms at all.
        assertTrue(send(false).isEmpty());
        mc.gameSettings.heatHaze.value = false;
        // A TreeMap sorts the keys so that the `toString` comparison is stable.
        Map<String, Number> u = new TreeMap<>(send(true));
        // The frame time varies between runs, so it is removed and only checked to lie in [0, 60)
        // and to not go backwards on the next call.
        float t = u.remove("frameTimeCounter").floatValue();
        assertTrue(t >= 0 && t < 60 && send(true).get("frameTimeCounter").floatValue() >= t);
        assertEquals("{bMod=1.0, bloom=3, brightness=0.0, cbCorrectionMode=2, celestialAngle=0.0, contrast=0.0, "
                + "dimension=0, exposure=0.0, fxaa=2.0, gMod=1.0, gamma=0.8, guiOpened=0.0, heatHaze=0.0, height=480.0, "
                + "intensity=1.0, isEyeInLiquid=0, photoMode=0.0, rMod=1.0, saturation=0.0, shaderEffect=0, width=854.0}", u.toString());
    }

    @Test
    void sendsWorldPlayerPostProcessingAndPhotoModeValues() {
        World world = new World();
        world.dimension = new Dimension(1);
        // A world time of 12000 gives celestialAngle 0.25.
        world.worldTime = 12000L;
        mc.changeWorld(world);
        mc.thePlayer.setPos(0.5, 10.5, 0.5);
        mc.thePlayer.tick();
        ItemStack[] armor = mc.thePlayer.inventory.armorInventory;
        armor[3] = new ItemStack(Items.ARMOR_HELMET_LEATHER);
        // A leather helmet at index 3 gives shaderEffect 0. Moving the redstone pumpkin to index 3
        // gives 1.
        armor[2] = new ItemStack(Blocks.PUMPKIN_REDSTONE.id(), 1, 0);
        assertEquals(0, send(true).get("shaderEffect"));
        armor[3] = armor[2];
        assertEquals(1, send(true).get("shaderEffect"));

        // Lava below the player at y 9 does not count. Still water at y 10 gives 1, and the
        // flowing lava then placed at y 10 gives 2 in the final map.
        world.setBlockAndMetadata(0, 9, 0, Blocks.FLUID_LAVA_STILL.id(), 0);
        assertEquals(0, send(true).get("isEyeInLiquid"));
        world.setBlockAndMetadata(0, 10, 0, Blocks.FLUID_WATER_STILL.id(), 0);
        assertEquals(1, send(true).get("isEyeInLiquid"));
        world.setBlockAndMetadata(0, 10, 0, Blocks.FLUID_LAVA_FLOWING.id(), 0);

        // Each value set from here on appears in the expected map: heatHaze 0.7, brightness 0.2,
        // rMod 0.5, intensity 0.3, and photoMode and guiOpened both 1.
        mc.gameSettings.heatHaze.value = true;
        mc.ppm.enabled = true;
        mc.ppm.heatHaze = 0.7F;
        mc.ppm.brightness = 0.2F;
        mc.ppm.rMod = 0.5F;
        ScreenPhotoMode photo = new ScreenPhotoMode(null);
        photo.intensityValue = 0.3F;
        mc.displayScreen(photo);
        Map<String, Number> u = new TreeMap<>(send(true));
        u.remove("frameTimeCounter");
        assertEquals("{bMod=1.0, bloom=3, brightness=0.2, cbCorrectionMode=2, celestialAngle=0.25, contrast=0.0, "
                + "dimension=1, exposure=0.0, fxaa=2.0, gMod=1.0, gamma=0.8, guiOpened=1.0, heatHaze=0.7, height=480.0, "
                + "intensity=0.3, isEyeInLiquid=2, photoMode=1.0, rMod=0.5, saturation=0.0, shaderEffect=1, width=854.0}", u.toString());
    }
}
