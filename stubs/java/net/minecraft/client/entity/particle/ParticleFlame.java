// Stand-in of the game host: a flame of one of three colours.
package net.minecraft.client.entity.particle;

import net.minecraft.core.world.World;

public class ParticleFlame extends Particle {
    public enum Type { ORANGE, BLUE, SOUL }

    public ParticleFlame(World world, double x, double y, double z, double xd, double yd, double zd, Type type) {
        super(world, x, y, z, xd, yd, zd);
    }
}
