// Stand-in of the game host: an explosion puff.
package net.minecraft.client.entity.particle;

import net.minecraft.core.world.World;

public class ParticleExplode extends Particle {
    public ParticleExplode(World world, double x, double y, double z, double xd, double yd, double zd) {
        super(world, x, y, z, xd, yd, zd);
    }
}
