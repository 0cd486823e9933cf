// Stand-in of the game host: a flower that stacks; meta holds the count.
package net.minecraft.core.block;

public class BlockLogicFlowerStackable extends BlockLogic {
    public static int getStackCount(int meta) {
        return meta & 0xF;
    }
}
