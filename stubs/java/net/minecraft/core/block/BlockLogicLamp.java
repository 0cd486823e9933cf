// Stand-in of the game host: a coloured lamp, idle or active.
package net.minecraft.core.block;

public class BlockLogicLamp extends BlockLogic {
    public final boolean isActive;

    public BlockLogicLamp(boolean isActive) {
        this.isActive = isActive;
    }
}
