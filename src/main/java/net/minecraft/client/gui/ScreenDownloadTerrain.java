/*
 * Holds a title while the world loads, ignores keys and offers no buttons, and drives the client
 * packet handler itself through tick.
 */
package net.minecraft.client.gui;

import net.minecraft.client.net.handler.PacketHandlerClient;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.net.packet.PacketKeepAlive;

public class ScreenDownloadTerrain extends Screen {
    private PacketHandlerClient netHandler;

    private int updateCounter = 0;


    public ScreenDownloadTerrain(PacketHandlerClient netHandler) {
        this.netHandler = netHandler;
    }

    @Override
    public void keyPressed(char eventCharacter, int eventKey, int mx, int my) {
        // Disable key pressed
    }

    @Override
    public void init() {
        buttons.clear();
    }

    @Override
    public void tick() {
        updateCounter++;

        // Queues a keep-alive every 20th tick, then ticks the handler so it keeps running while
        // this screen is up.
        if (updateCounter % 20 == 0) {
            netHandler.addToSendQueue(new PacketKeepAlive());
        }

        if (netHandler != null) {
            netHandler.tick();
        }
    }

    @Override
    protected void buttonClicked(ButtonElement button) {

    }

    @Override
    public void render(int xm, int ym, float partialTick) {
        renderTexturedBackground();

        I18n i18n = I18n.getInstance();
        drawStringCentered(font, i18n.translateKey("gui.downloading_terrain.label.title"), width / 2, height / 2 - 50, 0xffffff);
        super.render(xm, ym, partialTick);

    }
}
