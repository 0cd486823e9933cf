// Stand-in of the game host: a piston base; meta bits 0-2 facing side, bit 3 powered (extended).
package net.minecraft.core.block.piston;

import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.block.BlockLogicVeryRotatable;
import net.minecraft.core.util.helper.Direction;

public class BlockLogicPistonBase extends BlockLogic {
    public static Direction getDirection(int meta) {
        return BlockLogicVeryRotatable.metaToDirection(meta);
    }

    public static boolean isPowered(int meta) {
        return (meta & 8) != 0;
    }
}
