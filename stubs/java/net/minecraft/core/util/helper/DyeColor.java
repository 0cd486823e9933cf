// Stand-in of the game host: the sixteen dye colours.
package net.minecraft.core.util.helper;

import java.util.Arrays;
import java.util.Comparator;

public enum DyeColor {
    BLACK("black"),
    RED("red"),
    GREEN("green"),
    BROWN("brown"),
    BLUE("blue"),
    PURPLE("purple"),
    CYAN("cyan"),
    LIGHT_GRAY("light_gray"),
    GRAY("gray"),
    PINK("pink"),
    LIME("lime"),
    YELLOW("yellow"),
    LIGHT_BLUE("light_blue"),
    MAGENTA("magenta"),
    ORANGE("orange"),
    WHITE("white");

    private static final DyeColor[] BLOCK_ORDER = Arrays.stream(values())
            .sorted(Comparator.comparingInt(c -> c.blockMeta)).toArray(DyeColor[]::new);

    /** Dye items count from black, blocks from white. */
    public final int blockMeta;
    public final String colorID;

    DyeColor(String colorID) {
        this.blockMeta = 15 - ordinal();
        this.colorID = colorID;
    }

    public static DyeColor[] blockOrderedColors() {
        return BLOCK_ORDER.clone();
    }
}
