// Stand-in of the game host: a portal swirl.
package net.minecraft.client.entity.particle;

import net.minecraft.core.world.World;

public class ParticlePortal extends Particle {
    public ParticlePortal(World world, double x, double y, double z, double xd, double yd, double zd, int data) {
        super(world, x, y, z, xd, yd, zd);
    }
}
