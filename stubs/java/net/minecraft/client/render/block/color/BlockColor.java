// Stand-in of the game host: the colour a block is tinted with.
package net.minecraft.client.render.block.color;

import net.minecraft.core.world.WorldSource;

public class BlockColor {
    public final int color;

    public BlockColor(int color) {
        this.color = color;
    }

    public int getWorldColor(WorldSource world, int x, int y, int z) {
        return color;
    }
}
