// Stand-in of the game host: a piston head; meta bits 0-2 facing side, bits 3-4 type (0 plain, 1 sticky, 2 steel).
package net.minecraft.core.block.piston;

import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.block.BlockLogicVeryRotatable;
import net.minecraft.core.util.helper.Direction;

public class BlockLogicPistonHead extends BlockLogic {
    public static Direction getDirectionFromMeta(int meta) {
        return BlockLogicVeryRotatable.metaToDirection(meta);
    }

    public static int getPistonType(int meta) {
        return meta >> 3 & 3;
    }
}
