// Stand-in of the game host: a motion sensor, idle or active.
package net.minecraft.core.block;

public class BlockLogicMotionSensor extends BlockLogicVeryRotatable {
    public final boolean isActive;

    public BlockLogicMotionSensor(boolean isActive) {
        this.isActive = isActive;
    }
}
