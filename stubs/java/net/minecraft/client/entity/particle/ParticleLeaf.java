// Stand-in of the game host: a falling leaf.
package net.minecraft.client.entity.particle;

import net.minecraft.core.world.World;

public class ParticleLeaf extends Particle {
    public ParticleLeaf(World world, double x, double y, double z, double xd, double yd, double zd) {
        super(world, x, y, z, xd, yd, zd);
    }
}
