// Stand-in of the game host: the screen shown while joining a server (no play connection is made).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.core.lang.I18n;

public class ScreenConnecting extends Screen {
    public final String ip;
    public final int port;

    public ScreenConnecting(Minecraft mc, String ip, int port) {
        this.mc = mc;
        this.ip = ip;
        this.port = port;
    }

    @Override
    public void init() {
        buttons.add(new ButtonElement(0, width / 2 - 100, height / 4 + 132, I18n.getInstance().translateKey("gui.select_server.button.cancel")));
    }

    @Override
    protected void buttonClicked(ButtonElement button) {
        mc.displayScreen(new ScreenMainMenu());
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTick) {
        renderBackground();
        drawStringCentered(font, ip + ":" + port, width / 2, height / 2 - 50, 0xFFFFFF);
        super.render(mouseX, mouseY, partialTick);
    }
}
