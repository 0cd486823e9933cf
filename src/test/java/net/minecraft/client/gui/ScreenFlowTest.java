/*
 * Walks the connect-failed, terrain-download and game-over screens through ScreenDriver's shared
 * host. Each test starts with a session whose token is "s3cr3t", since several screens read it:
 * the connect-failed detail masks it, and game over lets the player quit to the title screen only
 * with a session. Screens that own a packet handler are ticked here and checked by counting the
 * keep-alive packets they queue.
 */
package net.minecraft.client.gui;

import static net.minecraft.client.gui.ScreenDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Session;
import net.minecraft.client.entity.player.PlayerLocalMultiplayer;
import net.minecraft.client.net.handler.PacketHandlerClient;
import net.minecraft.core.net.command.TextFormatting;
import net.minecraft.core.net.packet.Packet;
import net.minecraft.core.net.packet.PacketDisconnect;
import net.minecraft.core.net.packet.PacketKeepAlive;
import net.minecraft.core.player.gamemode.Gamemode;
import net.minecraft.core.world.World;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class ScreenFlowTest {
    @BeforeEach
    void start() {
        // Reset before each test, because some tests replace or clear the session on the shared
        // host.
        host().session = new Session("Player", "s3cr3t");
    }

    private static long keepAlives(List<Packet> packets) {
        return packets.stream().filter(p -> p instanceof PacketKeepAlive).count();
    }

    @Test
    void connectFailedShowsMaskedDetailIgnoresKeysAndGoesBack() {
        mc.displayScreen(new ScreenConnectFailed("gui.connect_failed.label.title", "gui.connect_failed.label.detail", new Object[]{"bad login s3cr3t"}));
        // The session token inside the detail argument is drawn as <AUTH TOKEN>.
        assertTrue(render().containsAll(List.of("Failed to connect to the server", "Disconnected: bad login <AUTH TOKEN>", "Back to title screen")));
        // Escape is ignored; only button 0 leaves, going to the main menu.
        key(Keyboard.KEY_ESCAPE);
        assertInstanceOf(ScreenConnectFailed.class, mc.currentScreen);
        click(0);
        assertInstanceOf(ScreenMainMenu.class, mc.currentScreen);
    }

    @Test
    void connectFailedFormatsOnlyWithArgsAndLeavesOneCharacterIds() {
        // A one-character token is not masked, so "a-b" is drawn as given.
        mc.session = new Session("Player", "-");
        mc.displayScreen(new ScreenConnectFailed("gui.connect_failed.label.title", "gui.connect_failed.label.detail", null));
        // Without arguments the detail is not formatted, so its %s stays in the text.
        assertTrue(render().contains("Disconnected: %s"));
        mc.displayScreen(new ScreenConnectFailed("gui.connect_failed.label.title", "gui.connect_failed.label.detail", new Object[]{"a-b"}));
        assertTrue(render().contains("Disconnected: a-b"));
    }

    @Test
    void downloadTerrainTicksTheHandlerAndKeepsItAlive() {
        PacketHandlerClient handler = new PacketHandlerClient();
        mc.displayScreen(new ScreenDownloadTerrain(handler));
        // No packet is queued in the first 19 ticks; after 40 ticks there are two keep-alives, and
        // handler.ticks shows that the screen ticked the handler each time.
        tick(19);
        assertEquals(0, handler.queuedPackets.size());
        tick(21);
        assertEquals(2, keepAlives(handler.queuedPackets));
        assertEquals(40, handler.ticks);
        key(Keyboard.KEY_ESCAPE);
        assertInstanceOf(ScreenDownloadTerrain.class, mc.currentScreen);
        assertTrue(render().contains("Downloading terrain"));
    }

    @Test
    void gameOverRespawnsWithoutPausingAndShowsTheScore() {
        mc.changeWorld(new World());
        mc.thePlayer.score = 42;
        mc.thePlayer.health = 0;
        mc.displayScreen(new ScreenGameOver());
        assertTrue(render().containsAll(List.of("Game over!", "Score: " + TextFormatting.YELLOW + 42, "Respawn", "Title screen")));
        // Button 1 respawns the player at full health and closes the screen.
        click(1);
        assertEquals(mc.thePlayer.getMaxHealth(), mc.thePlayer.health);
        assertNull(mc.currentScreen);
    }

    @Test
    void gameOverInMultiplayerKeepsAliveAndQuitsWithTheDisconnectPacket() {
        World world = new World();
        world.isClientSide = true;
        mc.changeWorld(world);
        PlayerLocalMultiplayer player = (PlayerLocalMultiplayer) mc.thePlayer;
        // In hardcore, button 1 reads Spectate.
        player.gamemode = Gamemode.hardcore;
        mc.displayScreen(new ScreenGameOver());
        assertEquals("Spectate", button(1).displayString);
        tick(20);
        assertEquals(2, keepAlives(player.sendQueue.queuedPackets));
        // With the world no longer client-side, 20 more ticks add no keep-alive.
        world.isClientSide = false;
        tick(20);
        assertEquals(2, keepAlives(player.sendQueue.queuedPackets));
        world.isClientSide = true;
        // Quitting queues a disconnect after the two keep-alives, drops the world and opens the
        // main menu.
        click(2);
        assertInstanceOf(PacketDisconnect.class, player.sendQueue.queuedPackets.get(2));
        assertNull(mc.currentWorld);
        assertInstanceOf(ScreenMainMenu.class, mc.currentScreen);
    }

    @Test
    void gameOverTitleScreenButtonNeedsASession() {
        mc.changeWorld(new World());
        mc.session = null;
        mc.displayScreen(new ScreenGameOver());
        // Without a session, respawn stays enabled, but the title-screen button is disabled and a
        // click on it does nothing.
        assertTrue(button(1).enabled);
        assertFalse(button(2).enabled);
        click(2);
        assertInstanceOf(ScreenGameOver.class, mc.currentScreen);
        mc.session = new Session("Player", "s3cr3t");
        mc.displayScreen(new ScreenGameOver());
        click(2);
        assertNull(mc.currentWorld);
        assertInstanceOf(ScreenMainMenu.class, mc.currentScreen);
    }
}
