// Stand-in of the game host: one box of an entity model, posed about its pivot.
package net.minecraft.client.render.model;

import net.minecraft.client.render.tessellator.Tessellator;

import org.lwjgl.opengl.GL11;

public class Cube {
    public float x, y, z;
    public float xRot, yRot, zRot;
    private final float x0, y0, z0, x1, y1, z1;

    public Cube(float x0, float y0, float z0, int w, int h, int d, float expand, float x, float y, float z) {
        this.x0 = x0 - expand;
        this.y0 = y0 - expand;
        this.z0 = z0 - expand;
        this.x1 = x0 + w + expand;
        this.y1 = y0 + h + expand;
        this.z1 = z0 + d + expand;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Moves and turns the GL matrix into this cube's space. */
    public void translateTo(float scale) {
        GL11.glTranslatef(x * scale, y * scale, z * scale);
        if (zRot != 0) GL11.glRotatef((float) Math.toDegrees(zRot), 0.0F, 0.0F, 1.0F);
        if (yRot != 0) GL11.glRotatef((float) Math.toDegrees(yRot), 0.0F, 1.0F, 0.0F);
        if (xRot != 0) GL11.glRotatef((float) Math.toDegrees(xRot), 1.0F, 0.0F, 0.0F);
    }

    public void render(float scale) {
        GL11.glPushMatrix();
        translateTo(scale);
        Tessellator t = Tessellator.instance;
        float a = x0 * scale, b = y0 * scale, c = z0 * scale, d = x1 * scale, e = y1 * scale, f = z1 * scale;
        t.startDrawingQuads();
        quad(t, a, b, c, d, b, c, d, e, c, a, e, c);
        quad(t, a, b, f, a, e, f, d, e, f, d, b, f);
        quad(t, a, b, c, a, e, c, a, e, f, a, b, f);
        quad(t, d, b, c, d, b, f, d, e, f, d, e, c);
        quad(t, a, b, c, a, b, f, d, b, f, d, b, c);
        quad(t, a, e, c, d, e, c, d, e, f, a, e, f);
        t.draw();
        GL11.glPopMatrix();
    }

    private static void quad(Tessellator t, float... p) {
        t.addVertexWithUV(p[0], p[1], p[2], 0, 0);
        t.addVertexWithUV(p[3], p[4], p[5], 1, 0);
        t.addVertexWithUV(p[6], p[7], p[8], 1, 1);
        t.addVertexWithUV(p[9], p[10], p[11], 0, 1);
    }
}
