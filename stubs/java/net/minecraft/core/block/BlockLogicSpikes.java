// Stand-in of the game host: spikes; meta bit 0 set when up.
package net.minecraft.core.block;

public class BlockLogicSpikes extends BlockLogic {
    public static boolean isSpikesUp(int meta) {
        return (meta & 1) != 0;
    }
}
