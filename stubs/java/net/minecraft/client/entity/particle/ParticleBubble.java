// Stand-in of the game host: an underwater bubble.
package net.minecraft.client.entity.particle;

import net.minecraft.core.world.World;

public class ParticleBubble extends Particle {
    public ParticleBubble(World world, double x, double y, double z, double xd, double yd, double zd, boolean inWater) {
        super(world, x, y, z, xd, yd, zd);
    }
}
