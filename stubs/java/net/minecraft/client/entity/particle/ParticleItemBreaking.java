// Stand-in of the game host: a crumb of a breaking item.
package net.minecraft.client.entity.particle;

import net.minecraft.core.item.Item;
import net.minecraft.core.world.World;

public class ParticleItemBreaking extends Particle {
    public final Item item;

    public ParticleItemBreaking(World world, double x, double y, double z, Item item) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
        this.item = item;
    }
}
