// Stand-in of the game host: makes a particle from world, position, motion and data (null for none).
package net.minecraft.client.entity.particle;

import net.minecraft.core.world.World;

@FunctionalInterface
public interface ParticleLambda {
    Particle create(World world, double x, double y, double z, double motionX, double motionY, double motionZ, int data);
}
