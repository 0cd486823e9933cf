// Stand-in of the game host: a slime speck over a slime chunk.
package net.minecraft.client.entity.particle;

import net.minecraft.core.item.Item;
import net.minecraft.core.world.World;

public class ParticleSlimeChunk extends Particle {
    public final Item item;

    public ParticleSlimeChunk(World world, double x, double y, double z, Item item) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
        this.item = item;
    }
}
