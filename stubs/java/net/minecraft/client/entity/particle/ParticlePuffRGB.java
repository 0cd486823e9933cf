// Stand-in of the game host: a puff in the colour its data gives.
package net.minecraft.client.entity.particle;

import net.minecraft.core.world.World;

public class ParticlePuffRGB extends Particle {
    public ParticlePuffRGB(World world, double x, double y, double z, float xd, float yd, float zd, int rgb) {
        super(world, x, y, z, xd, yd, zd);
        rCol = (rgb >> 16 & 0xFF) / 255.0F;
        gCol = (rgb >> 8 & 0xFF) / 255.0F;
        bCol = (rgb & 0xFF) / 255.0F;
    }
}
