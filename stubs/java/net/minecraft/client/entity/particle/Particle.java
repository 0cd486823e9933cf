// Stand-in of the game host: a short-lived client particle drawn as one camera-facing quad.
package net.minecraft.client.entity.particle;

import net.minecraft.client.render.LightmapHelper;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.world.World;

/**
 * Stub particle that drifts by its speed, slows by 2% each tick, is removed after 20 to 29 ticks
 * and draws one coloured quad.
 */
public class Particle extends Entity {
    public IconCoordinate tex;
    public int age;
    public int lifetime;
    public float size = 1.0F;
    public float rCol = 1.0F, gCol = 1.0F, bCol = 1.0F;
    public boolean fullBright;

    public Particle(World world, double x, double y, double z, double xd, double yd, double zd) {
        super(world);
        setPos(x, y, z);
        xo = x;
        yo = y;
        zo = z;
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
        lifetime = 20 + random.nextInt(10);
    }

    /** Places the particle at a block position; returns the particle. */
    public Particle init(int x, int y, int z) {
        // This stub ignores x, y and z and leaves the position the constructor set.
        return this;
    }

    public Particle setFullBright() {
        fullBright = true;
        return this;
    }

    @Override
    public float getBrightness(float partialTick) {
        return fullBright ? 1.0F : super.getBrightness(partialTick);
    }

    @Override
    public int getLightmapCoord(float partialTick) {
        return fullBright ? LightmapHelper.getLightmapCoord(15, 15) : super.getLightmapCoord(partialTick);
    }

    @Override
    public void tick() {
        super.tick();
        if (age++ >= lifetime) remove();
        move(xd, yd, zd);
        xd *= 0.98;
        yd *= 0.98;
        zd *= 0.98;
    }

    /** Adds one quad facing the camera, whose axes are (xa, ya, za) and (xa2, ya, za2), in the particle's colour. */
    public void render(Tessellator t, float partialTick, double xOff, double yOff, double zOff, float xa, float ya, float za, float xa2, float za2) {
        double u0 = 0, u1 = 1, v0 = 0, v1 = 1;
        if (tex != null) {
            u0 = tex.getIconUMin();
            u1 = tex.getIconUMax();
            v0 = tex.getIconVMin();
            v1 = tex.getIconVMax();
        }
        float r = 0.1F * size;
        double px = xo + (x - xo) * partialTick - xOff;
        double py = yo + (y - yo) * partialTick - yOff;
        double pz = zo + (z - zo) * partialTick - zOff;
        float br = 1.0F;
        if (LightmapHelper.isLightmapEnabled()) {
            t.setLightmapCoord(getLightmapCoord(partialTick));
        } else {
            br = getBrightness(partialTick);
        }
        t.setColorOpaque_F(rCol * br, gCol * br, bCol * br);
        t.addVertexWithUV(px - xa * r - xa2 * r, py - ya * r, pz - za * r - za2 * r, u1, v1);
        t.addVertexWithUV(px - xa * r + xa2 * r, py + ya * r, pz - za * r + za2 * r, u1, v0);
        t.addVertexWithUV(px + xa * r + xa2 * r, py + ya * r, pz + za * r + za2 * r, u0, v0);
        t.addVertexWithUV(px + xa * r - xa2 * r, py - ya * r, pz + za * r - za2 * r, u0, v1);
    }
}
