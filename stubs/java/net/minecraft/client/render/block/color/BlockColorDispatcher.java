// Stand-in of the game host: the tint of each block, white unless registered.
package net.minecraft.client.render.block.color;

import net.minecraft.client.util.dispatch.Dispatcher;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;

/**
 * Only water is tinted here; the game also tints grass and leaves by biome.
 */
public class BlockColorDispatcher extends Dispatcher<Block<?>, BlockColor> {
    private static final BlockColorDispatcher instance = new BlockColorDispatcher();
    private static final BlockColor WHITE = new BlockColor(0xFFFFFF);

    private BlockColorDispatcher() {
        BlockColor water = new BlockColor(0x3056D8);
        addDispatch(Blocks.FLUID_WATER_STILL, water);
        addDispatch(Blocks.FLUID_WATER_FLOWING, water);
    }

    public static BlockColorDispatcher getInstance() {
        return instance;
    }

    @Override
    protected BlockColor getDefault() {
        return WHITE;
    }
}
