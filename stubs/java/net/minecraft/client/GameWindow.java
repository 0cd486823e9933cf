// Stand-in of the game host: the game window, an LWJGL Display.
package net.minecraft.client;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

public class GameWindow {
    public GameWindow(int width, int height, String title) {
        if (Display.isCreated()) {
            // LWJGL allows one Display per process; a later host shares it.
            return;
        }
        try {
            Display.setDisplayMode(new DisplayMode(width, height));
            Display.setTitle(title);
            Display.create();
        } catch (LWJGLException e) {
            throw new IllegalStateException("Cannot open the display", e);
        }
    }

    public int getWidthPixels() {
        return Display.getWidth();
    }

    public int getHeightPixels() {
        return Display.getHeight();
    }

    /** Refresh rate of the desktop display in Hz; 60 when the display does not report one (as under Xvfb). */
    public int getFrequency() {
        int frequency = Display.getDesktopDisplayMode().getFrequency();
        return frequency > 0 ? frequency : 60;
    }
}
