// Stand-in of the game host: the characters that may be typed into text (printable ASCII).
package net.minecraft.core.util.helper;

public class ChatAllowedCharacters {
    public static final String ALLOWED_CHARACTERS;

    static {
        StringBuilder sb = new StringBuilder();
        for (char c = ' '; c <= '~'; c++) {
            sb.append(c);
        }
        ALLOWED_CHARACTERS = sb.toString();
    }
}
