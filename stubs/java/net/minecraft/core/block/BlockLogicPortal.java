// Stand-in of the game host: a portal coloured by meta.
package net.minecraft.core.block;

import net.minecraft.core.util.helper.DyeColor;

public class BlockLogicPortal extends BlockLogic {
    public DyeColor fromMetadata(int meta) {
        for (DyeColor color : DyeColor.values()) {
            if (color.blockMeta == (meta & 0xF)) return color;
        }
        return null;
    }
}
