// Stand-in of the game host: a drip of fluid in the given tint.
package net.minecraft.client.entity.particle;

import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.world.World;

public class ParticleFluidDrip extends Particle {
    public ParticleFluidDrip(World world, double x, double y, double z, int color, IconCoordinate tex) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
        this.tex = tex;
        rCol = (color >> 16 & 0xFF) / 255.0F;
        gCol = (color >> 8 & 0xFF) / 255.0F;
        bCol = (color & 0xFF) / 255.0F;
    }
}
