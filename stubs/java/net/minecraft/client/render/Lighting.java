// Stand-in of the game host: switches the fixed-function item lighting.
package net.minecraft.client.render;

import org.lwjgl.opengl.GL11;

public class Lighting {
    public static void disable() {
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_LIGHT0);
        GL11.glDisable(GL11.GL_LIGHT1);
        GL11.glDisable(GL11.GL_COLOR_MATERIAL);
    }
}
