// Stand-in of the game host: a font that draws nothing and records every string it is given.
package net.minecraft.client.render;

import java.util.ArrayList;
import java.util.List;

public class Font {
    public static final int CHAR_WIDTH = 6;

    public record Text(String text, int x, int y, int color, boolean shadow) {}

    public final List<Text> drawn = new ArrayList<>();

    public void drawString(String text, int x, int y, int color) {
        drawn.add(new Text(text, x, y, color, false));
    }

    public void drawStringWithShadow(String text, int x, int y, int color) {
        drawn.add(new Text(text, x, y, color, true));
    }

    public void drawCenteredString(String text, int x, int y, int color) {
        drawStringWithShadow(text, x - getStringWidth(text) / 2, y, color);
    }

    public int getStringWidth(String text) {
        return text == null ? 0 : text.length() * CHAR_WIDTH;
    }
}
