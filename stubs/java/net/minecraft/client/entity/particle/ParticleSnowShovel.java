// Stand-in of the game host: a puff of shovelled snow.
package net.minecraft.client.entity.particle;

import net.minecraft.core.world.World;

public class ParticleSnowShovel extends Particle {
    public ParticleSnowShovel(World world, double x, double y, double z, double xd, double yd, double zd) {
        super(world, x, y, z, xd, yd, zd);
    }
}
