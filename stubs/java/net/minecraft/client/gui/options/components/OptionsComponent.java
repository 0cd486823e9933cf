// Stand-in of the game host: one entry of an options page.
package net.minecraft.client.gui.options.components;

import net.minecraft.client.Minecraft;

public interface OptionsComponent {
    default void init(Minecraft mc) {
    }

    void tick();

    int getHeight();

    void render(int x, int y, int width, int relativeMouseX, int relativeMouseY);

    void onMouseClick(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY);

    void onMouseMove(int x, int y, int width, int relativeMouseX, int relativeMouseY);

    void onMouseRelease(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY);

    void onKeyPress(int keyCode, char character);

    boolean matchesSearchTerm(String term);
}
