/*
 * Holds global shader helpers: one draws a textured quad covering the whole viewport, the other
 * pushes per-frame game and settings state into a shader's uniforms. drawFullscreenRect resets GL
 * state and both matrices, then replays a display list that it compiles on first use and keeps in
 * a static field. setUniforms binds the given shader and uploads window size, elapsed seconds,
 * option values, liquid and sky state and post-processing parameters. When the world, player,
 * camera or post-processing is absent, it sends fixed fallback values instead. Both methods need a
 * current GL context on the calling thread.
 */
package net.minecraft.client.render.shader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenPhotoMode;
import net.minecraft.client.render.camera.CameraUtil;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.item.ItemStack;

import org.lwjgl.opengl.GL11;

public abstract class Shaders {
    /**
     * Display list id for the fullscreen quad; 0 means not yet built, since it is compiled lazily
     * inside drawFullscreenRect.
     */
    private static int fullscreenRectList;

    public static boolean enableShaders = false;

    /**
     * Reference point for frameTimeCounter, captured when the class is initialized.
     */
    private static final long startTime = System.currentTimeMillis();
    /**
     * Seconds elapsed since startTime, refreshed on every setUniforms call, e.g. 90500 ms becomes
     * 90.5.
     */
    private static float frameTimeCounter = 0.0f;

    public static void drawFullscreenRect() {
        // Turn off every state that could discard, blend, depth-test or clip fragments so the quad
        // copies the bound texture to each covered pixel.
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_FOG);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        GL11.glDisable(GL11.GL_ALPHA_TEST);

        GL11.glColor4d(1, 1, 1, 1);

        GL11.glEnable(GL11.GL_TEXTURE_2D);

        // With both matrices set to identity, vertices at -1 and 1 land exactly on the clip-space
        // edges of the viewport; the method leaves the projection matrix mode active.
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glMatrixMode(GL11.GL_PROJECTION);

        // Build the fullscreen quad display list once and reuse it
        if (fullscreenRectList == 0) {
            fullscreenRectList = GL11.glGenLists(1);
            GL11.glNewList(fullscreenRectList, GL11.GL_COMPILE);
            // Texture coordinates 0..1 map onto clip-space corners -1..1, so texel (0,0) lands at
            // the bottom-left of the viewport.
            GL11.glBegin(GL11.GL_QUADS);
            GL11.glTexCoord2d(0, 0);
            GL11.glVertex2d(-1, -1);
            GL11.glTexCoord2d(0, 1);
            GL11.glVertex2d(-1, 1);
            GL11.glTexCoord2d(1, 1);
            GL11.glVertex2d(1, 1);
            GL11.glTexCoord2d(1, 0);
            GL11.glVertex2d(1, -1);
            GL11.glEnd();
            GL11.glEndList();
        }

        GL11.glCallList(fullscreenRectList);
    }

    public static void setUniforms(Minecraft minecraft, Shader shader, float partialTicks) {
        long now = System.currentTimeMillis();
        // Elapsed time is updated before the enabled check, so it keeps advancing even on calls
        // made with a disabled shader.
        int passedTime = (int) (now - startTime);
        frameTimeCounter = passedTime / 1000.0f;

        if (!shader.isEnabled()) {
            return;
        }

        shader.bind();

        shader.uniformFloat("width", minecraft.gameWindow.getWidthPixels());
        shader.uniformFloat("height", minecraft.gameWindow.getHeightPixels());
        shader.uniformFloat("frameTimeCounter", frameTimeCounter);


        // Options uniforms
        shader.uniformFloat("gamma", minecraft.gameSettings.gamma.value.floatValue());
        shader.uniformFloat("fxaa", minecraft.gameSettings.fxaa.value.floatValue());
        // Heat haze strength comes from the post-processing manager only when the option is on;
        // otherwise 0 is sent.
        shader.uniformFloat("heatHaze", minecraft.gameSettings.heatHaze.value.booleanValue() ? minecraft.ppm.heatHaze : 0.0F);
        shader.uniformInt("bloom", minecraft.gameSettings.bloom.value.intValue());
        // Falls back to dimension id 0 when there is no world or the world has no dimension.
        shader.uniformInt("dimension", minecraft.currentWorld != null && minecraft.currentWorld.dimension != null ? minecraft.currentWorld.dimension.id : 0);
        shader.uniformInt("cbCorrectionMode", minecraft.gameSettings.colorblindnessFix.value.ordinal());

        // Armor slot 3 is read as the helmet; with no player the value is null and shaderEffect
        // becomes 0.
        ItemStack helmet = minecraft.thePlayer == null ? null : minecraft.thePlayer.inventory.armorItemInSlot(3);
        shader.uniformInt("shaderEffect", helmet != null && helmet.itemID == Blocks.PUMPKIN_REDSTONE.id() ? 1 : 0);

        int isEyeInLiquid = 0;
        float celestialAngle = 0.0f;

        // Without a player, world and camera all present, the liquid and celestial uniforms keep
        // their defaults of 0.
        if (minecraft.thePlayer != null && minecraft.currentWorld != null && minecraft.activeCamera != null) {
            // Lava is tested first so it takes priority: a camera judged under both lava and water
            // reports 2, water alone reports 1, neither reports 0.
            if (CameraUtil.isUnderLiquid(minecraft.activeCamera, minecraft.currentWorld, Material.lava, partialTicks)) {
                isEyeInLiquid = 2;
            } else if (CameraUtil.isUnderLiquid(minecraft.activeCamera, minecraft.currentWorld, Material.water, partialTicks)) {
                isEyeInLiquid = 1;
            }

            celestialAngle = minecraft.currentWorld.getCelestialAngle(partialTicks);
        }

        shader.uniformInt("isEyeInLiquid", isEyeInLiquid);
        shader.uniformFloat("celestialAngle", celestialAngle);

        if (minecraft.ppm.enabled) {
            shader.uniformFloat("brightness", minecraft.ppm.brightness);
            shader.uniformFloat("contrast", minecraft.ppm.contrast);
            shader.uniformFloat("exposure", minecraft.ppm.exposure);
            shader.uniformFloat("saturation", minecraft.ppm.saturation);
            shader.uniformFloat("rMod", minecraft.ppm.rMod);
            shader.uniformFloat("gMod", minecraft.ppm.gMod);
            shader.uniformFloat("bMod", minecraft.ppm.bMod);
        } else {
            shader.uniformFloat("brightness", 0.0f);
            shader.uniformFloat("contrast", 0.0f);
            shader.uniformFloat("exposure", 0.0f);
            shader.uniformFloat("saturation", 0.0f);
            shader.uniformFloat("rMod", 1.0f);
            shader.uniformFloat("gMod", 1.0f);
            shader.uniformFloat("bMod", 1.0f);
        }
        
        // Booleans are handed to uniformFloat; photoMode is true only for the photo mode screen,
        // guiOpened for any open screen.
        shader.uniformFloat("photoMode", minecraft.currentScreen instanceof ScreenPhotoMode);
        shader.uniformFloat("guiOpened", minecraft.currentScreen != null);

        if (minecraft.currentScreen instanceof ScreenPhotoMode) {
            ScreenPhotoMode screenPhotoMode = (ScreenPhotoMode) minecraft.currentScreen;

            shader.uniformFloat("intensity", screenPhotoMode.intensityValue);
        } else {
            // Outside photo mode intensity is fixed at 1.0.
            shader.uniformFloat("intensity", 1.0f);
        }
    }
}
