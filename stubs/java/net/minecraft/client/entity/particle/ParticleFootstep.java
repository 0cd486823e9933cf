// Stand-in of the game host: a footprint on the ground.
package net.minecraft.client.entity.particle;

import net.minecraft.client.render.TextureManager;
import net.minecraft.core.world.World;

public class ParticleFootstep extends Particle {
    public ParticleFootstep(TextureManager textureManager, World world, double x, double y, double z) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
    }
}
