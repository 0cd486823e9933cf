// Stand-in of the game host: a crumb of a block face.
package net.minecraft.client.entity.particle;

import net.minecraft.core.block.Block;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

/**
 * Only stores block, side and meta; tex stays unset.
 */
public class ParticleBlockBreaking extends Particle {
    public final Block<?> block;
    public final Side side;
    public final int meta;

    public ParticleBlockBreaking(World world, double x, double y, double z, double xd, double yd, double zd, Block<?> block, Side side, int meta) {
        super(world, x, y, z, xd, yd, zd);
        this.block = block;
        this.side = side;
        this.meta = meta;
    }
}
