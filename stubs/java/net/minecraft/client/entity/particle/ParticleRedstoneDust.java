// Stand-in of the game host: redstone dust, redder the stronger its power.
package net.minecraft.client.entity.particle;

import net.minecraft.core.world.World;

public class ParticleRedstoneDust extends Particle {
    public ParticleRedstoneDust(World world, double x, double y, double z, int power) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
        rCol = 0.3F + 0.7F * Math.max(0, Math.min(15, power)) / 15.0F;
        gCol = 0.0F;
        bCol = 0.0F;
    }
}
