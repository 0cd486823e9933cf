/*
 * Shares one host between the screen tests and drives whatever screen it shows. host must run
 * first, since every other helper reads mc from it. render clears font.drawn, draws one frame to
 * the Display, fails on a GL error and returns the drawn strings in order.
 */
package net.minecraft.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.Font;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

/** Drives the host's current screen as the game loop does: tick, click, type, render on the Display. */
final class ScreenDriver {
    static Minecraft mc;

    static Minecraft host() {
        // Created once, with the user home as its game directory, and reused across test classes.
        if (mc == null) mc = new Minecraft(new File(System.getProperty("user.home")));
        return mc;
    }

    static ButtonElement button(int id) {
        // Throws if the current screen has no button with this id.
        return mc.currentScreen.buttons.stream().filter(b -> b.id == id).findFirst().orElseThrow();
    }

    static void click(int id) {
        ButtonElement b = button(id);
        // Clicks one pixel inside the button's top-left corner, with mouse button 0.
        mc.currentScreen.mouseClicked(b.xPosition + 1, b.yPosition + 1, 0);
    }

    static void key(int key) {
        // Key codes are sent with a NUL character; type sends characters with key code 0.
        mc.currentScreen.keyPressed('\0', key, 0, 0);
    }

    static void type(String text) {
        for (char c : text.toCharArray()) mc.currentScreen.keyPressed(c, 0, 0, 0);
    }

    static void tick(int n) {
        for (int i = 0; i < n; i++) mc.currentScreen.tick();
    }

    /** The strings the screen drew in one frame. */
    static List<String> render() {
        mc.font.drawn.clear();
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        mc.currentScreen.render(0, 0, 0.0F);
        Display.update();
        assertEquals(GL11.GL_NO_ERROR, GL11.glGetError());
        return mc.font.drawn.stream().map(Font.Text::text).toList();
    }
}
