// Stand-in of the game host: the title screen, leading to the server list.
package net.minecraft.client.gui;

import net.minecraft.core.lang.I18n;

public class ScreenMainMenu extends Screen {
    @Override
    public void init() {
        // One button, to the server list; the game's title screen has several.
        buttons.add(new ButtonElement(0, width / 2 - 100, height / 4 + 48, I18n.getInstance().translateKey("gui.select_server.label.title")));
    }

    @Override
    public void keyPressed(char eventCharacter, int eventKey, int mouseX, int mouseY) {
    }

    @Override
    protected void buttonClicked(ButtonElement button) {
        mc.displayScreen(new ScreenSelectServer(this));
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTick) {
        renderBackground();
        super.render(mouseX, mouseY, partialTick);
    }
}
