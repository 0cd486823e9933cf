// Stand-in of the game host: a lava spark.
package net.minecraft.client.entity.particle;

import net.minecraft.core.world.World;

public class ParticleLava extends Particle {
    public ParticleLava(World world, double x, double y, double z) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
    }
}
