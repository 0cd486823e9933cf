// Stand-in of the game host: a block facing any of six sides; meta is the side id.
package net.minecraft.core.block;

import net.minecraft.core.util.helper.Direction;
import net.minecraft.core.util.helper.Side;

public class BlockLogicVeryRotatable extends BlockLogic {
    public static Direction metaToDirection(int meta) {
        int side = meta & 7;
        return side < 6 ? Side.getSideById(side).getDirection() : Direction.NONE;
    }
}
