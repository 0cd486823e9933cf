// Stand-in of the game host: a rail; meta 0-9 shape, bit 3 active on powered rails.
package net.minecraft.core.block;

public class BlockLogicRail extends BlockLogic {
    public final boolean isPowered;

    public BlockLogicRail(boolean isPowered) {
        this.isPowered = isPowered;
    }

    public boolean getIsPowered() {
        return isPowered;
    }
}
