// Stand-in of the game host: farmland; meta bit 0 wet, bit 1 fertilised.
package net.minecraft.core.block;

public class BlockLogicFarmland extends BlockLogic {
    public static boolean isWet(int meta) {
        return (meta & 1) != 0;
    }

    public static boolean isFertilized(int meta) {
        return (meta & 2) != 0;
    }
}
