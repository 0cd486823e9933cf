// Stand-in of the game host: a golden arrow's trail.
package net.minecraft.client.entity.particle;

import net.minecraft.core.world.World;

public class ParticleArrowGolden extends Particle {
    public ParticleArrowGolden(World world, double x, double y, double z, double xd, double yd, double zd) {
        super(world, x, y, z, xd, yd, zd);
    }
}
