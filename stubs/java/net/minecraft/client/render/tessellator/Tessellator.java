// Stand-in of the game host: a tessellator that draws nothing and records every vertex it is given.
package net.minecraft.client.render.tessellator;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator {
    public static final Tessellator instance = new Tessellator();

    public record Vertex(double x, double y, double z, double u, double v, int color, int lightmap) {}

    public final List<Vertex> vertices = new ArrayList<>();
    public boolean isDrawing;
    private int color = 0xFFFFFFFF;
    private int lightmap;

    public void startDrawingQuads() {
        startDrawing(GL11.GL_QUADS);
    }

    /**
     * Only sets the flag and ignores the mode. The game's tessellator throws an
     * IllegalStateException when drawing starts again before draw ends it, but this stub lets that
     * pass.
     */
    public void startDrawing(int mode) {
        isDrawing = true;
    }

    public void draw() {
        isDrawing = false;
    }

    public void setLightmapCoord(int coord) {
        lightmap = coord;
    }

    public void setColorRGBA(int r, int g, int b, int a) {
        color = (clamp(a) << 24) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    public void setColorRGBA_F(float r, float g, float b, float a) {
        setColorRGBA((int) (r * 255.0F), (int) (g * 255.0F), (int) (b * 255.0F), (int) (a * 255.0F));
    }

    public void setColorOpaque_F(float r, float g, float b) {
        setColorRGBA_F(r, g, b, 1.0F);
    }

    public void setColorOpaque_I(int rgb) {
        setColorRGBA(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF, 255);
    }

    public void addVertex(double x, double y, double z) {
        addVertexWithUV(x, y, z, 0.0, 0.0);
    }

    public void addVertexWithUV(double x, double y, double z, double u, double v) {
        vertices.add(new Vertex(x, y, z, u, v, color, lightmap));
    }

    private static int clamp(int c) {
        return Math.max(0, Math.min(255, c));
    }
}
