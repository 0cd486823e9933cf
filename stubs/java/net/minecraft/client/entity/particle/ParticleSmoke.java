// Stand-in of the game host: a smoke puff.
package net.minecraft.client.entity.particle;

import net.minecraft.core.world.World;

/**
 * Smoke quad scaled by scale, 1 by default.
 */
public class ParticleSmoke extends Particle {
    public ParticleSmoke(World world, double x, double y, double z, double xd, double yd, double zd) {
        this(world, x, y, z, xd, yd, zd, 1.0F);
    }

    public ParticleSmoke(World world, double x, double y, double z, double xd, double yd, double zd, float scale) {
        super(world, x, y, z, xd, yd, zd);
        size = scale;
    }
}
