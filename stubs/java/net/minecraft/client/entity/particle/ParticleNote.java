// Stand-in of the game host: a music note, coloured by its pitch.
package net.minecraft.client.entity.particle;

import net.minecraft.core.world.World;

public class ParticleNote extends Particle {
    public ParticleNote(World world, double x, double y, double z, double xd, double yd, double zd, int note) {
        super(world, x, y, z, xd, yd, zd);
        float f = (note % 25) / 24.0F;
        rCol = f;
        gCol = 1.0F - f;
        bCol = 0.5F;
    }
}
