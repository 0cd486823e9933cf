// Stand-in of the game host: a water splash drop.
package net.minecraft.client.entity.particle;

import net.minecraft.core.world.World;

public class ParticleSplash extends Particle {
    public ParticleSplash(World world, double x, double y, double z, double xd, double yd, double zd) {
        super(world, x, y, z, xd, yd, zd);
    }
}
