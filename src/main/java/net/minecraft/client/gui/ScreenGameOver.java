/*
 * Death screen offering respawn or a return to the title screen. It does not pause the game, and
 * in multiplayer it keeps the connection alive by queuing a keep-alive packet every 10th tick
 * through the local player's send queue.
 */
package net.minecraft.client.gui;

import net.minecraft.client.entity.player.PlayerLocalMultiplayer;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.net.command.TextFormatting;
import net.minecraft.core.net.packet.PacketKeepAlive;
import net.minecraft.core.player.gamemode.Gamemode;

import org.lwjgl.opengl.GL11;

public class ScreenGameOver extends Screen {
    protected int tickCount = 0;

    public void tick() {
        tickCount++;

        //skip unless multiplayer
        if (mc.isMultiplayerWorld() && mc.thePlayer instanceof PlayerLocalMultiplayer) {
            if (tickCount % 10 == 0) {

                PlayerLocalMultiplayer clientPlayerMP = (PlayerLocalMultiplayer) mc.thePlayer;
                clientPlayerMP.sendQueue.addToSendQueue(new PacketKeepAlive());

            }
        }

    }

    public void init() {
        I18n i18n = I18n.getInstance();
        buttons.clear();

        // Hardcore and spectator players get the spectator wording on the respawn button; both
        // paths still call respawnPlayer.
        String respawnKey = (mc.thePlayer.getGamemode() == Gamemode.hardcore || mc.thePlayer.getGamemode() == Gamemode.spectator) ? "gui.game_over.button.respawn.spectator" : "gui.game_over.button.respawn";
        buttons.add(new ButtonElement(1, width / 2 - 100, height / 4 + 72, i18n.translateKey(respawnKey)));
        buttons.add(new ButtonElement(2, width / 2 - 100, height / 4 + 96, i18n.translateKey("gui.game_over.button.title_screen")));
        if (mc.session == null) {
            // Index 1 is the second button added, the title-screen button with id 2, not the
            // respawn button.
            buttons.get(1).enabled = false;
        }
    }

    public void keyPressed(char eventCharacter, int eventKey, int mx, int my) {
    }

    protected void buttonClicked(ButtonElement button) {
        if (button.id == 1) {
            mc.thePlayer.respawnPlayer();
            mc.displayScreen(null);
        }
        if (button.id == 2) {
            if (mc.isMultiplayerWorld()) {
                // In multiplayer the quit packet is sent before the world is cleared, then the
                // main menu is shown.
                mc.currentWorld.sendQuittingDisconnectingPacket();
            }
            mc.changeWorld(null);
            mc.displayScreen(new ScreenMainMenu());
        }
    }

    public void render(int xm, int ym, float partialTick) {
        I18n i18n = I18n.getInstance();
        drawGradientRect(0, 0, width, height, 0x60500000, 0xa0803030);
        GL11.glPushMatrix();
        // Under the 2x scale the half-width is halved again so the title stays centered, and y 30
        // lands at 60 on screen.
        GL11.glScalef(2.0F, 2.0F, 2.0F);
        drawStringCentered(font, i18n.translateKey("gui.game_over.label.title"), width / 2 / 2, 30, 0xffffff);
        GL11.glPopMatrix();
        drawStringCentered(font, i18n.translateKeyAndFormat("gui.game_over.label.score", TextFormatting.YELLOW.toString() + mc.thePlayer.getScore()), width / 2, 100, 0xffffff);
        super.render(xm, ym, partialTick);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
