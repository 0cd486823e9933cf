// Stand-in of the game host: text colour codes, one per dye colour id.
package net.minecraft.core.net.command;

public enum TextFormatting {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    public static final char PREFIX = '\u00a7';

    public final int id = ordinal();

    /** The colour with the given id (0..15). */
    public static TextFormatting get(int id) {
        return values()[id & 15];
    }

    @Override
    public String toString() {
        return PREFIX + Integer.toHexString(id);
    }
}
