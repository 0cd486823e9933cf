package net.minecraft.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.Font;
import net.minecraft.server.StandInServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

class ScreenSelectServerTest {
    @TempDir
    static File dir;
    static Minecraft mc;
    static StandInServer current, old;
    static String currentAt, oldAt, nobodyAt;
    /**
     * The parent screen; Cancel must return to this instance.
     */
    final Screen menu = new ScreenMainMenu();

    @BeforeAll
    static void start() throws Exception {
        mc = new Minecraft(dir);
        // Port 0 lets the system pick a free port, which is read back through getPort.
        current = serve(new StandInServer(0, "Hello there", 3, 20, 29472, "1.0"));
        old = serve(new StandInServer(0, "Old world", 1, 8, 14, "0.9"));
        currentAt = "127.0.0.1:" + current.getPort();
        oldAt = "127.0.0.1:" + old.getPort();
        // The socket is closed when the try ends, leaving a loopback port that nothing should be
        // listening on.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            nobodyAt = "127.0.0.1:" + free.getLocalPort();
        }
    }

    static StandInServer serve(StandInServer server) {
        Thread thread = new Thread(server);
        // A daemon thread, so a server thread still running cannot keep the JVM alive.
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    @AfterAll
    static void stop() throws Exception {
        current.close();
        old.close();
    }

    static Path file() {
        return new File(dir, "servers.dat").toPath();
    }

    ScreenSelectServer open(String... lines) throws Exception {
        // Overwrites the file, so no server list carries over between tests.
        Files.write(file(), List.of(lines));
        ScreenSelectServer screen = new ScreenSelectServer(menu);
        mc.displayScreen(screen);
        return screen;
    }

    static List<Font.Text> render() {
        mc.font.drawn.clear();
        mc.currentScreen.render(0, 0, 0.0F);
        return List.copyOf(mc.font.drawn);
    }

    /** What the list drew in row i, joined with '|'. */
    static String row(int i) {
        // Rows start at y 36 and are 36 high, so row 1 covers y 72 to 107.
        int top = 36 + 36 * i;
        return String.join("|", render().stream().filter(t -> t.y() >= top && t.y() < top + 36).map(Font.Text::text).toList());
    }

    /** Ticks the screen as the host does until row i matches, then asserts it. */
    static void awaitRow(int i, String regex) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds, ticking as the host does so that ping
        // results reach the rows.
        for (int n = 0; n < 250 && !row(i).matches(regex); n++) {
            mc.currentScreen.tick();
            Thread.sleep(20);
        }
        assertTrue(row(i).matches(regex), row(i));
    }

    static void click(String text) {
        // Clicks one pixel inside the first drawn text that matches exactly, so the target must be
        // visible in the current frame.
        Font.Text t = render().stream().filter(d -> d.text().equals(text)).findFirst().orElseThrow(() -> new AssertionError(text + " not drawn"));
        mc.currentScreen.mouseClicked(t.x() + 1, t.y() + 1, 0);
    }

    static void type(String text) {
        for (char c : text.toCharArray()) {
            mc.currentScreen.keyPressed(c, 0, 0, 0);
        }
    }

    static void erase(int n) {
        for (int i = 0; i < n; i++) {
            mc.currentScreen.keyPressed('\0', Keyboard.KEY_BACK, 0, 0);
        }
    }

    @Test
    void listsPingsEditsAndJoinsSavedServers() throws Exception {
        ScreenSelectServer screen = open("Current\t" + currentAt + "\ttrue", "Old\t" + oldAt + "\tfalse", "Nobody\t" + nobodyAt + "\ttrue");
        // A reachable current server shows its name, its address (flag true), the ping in ms,
        // players/max and its message. The older version shows Outdated and its version instead of
        // a ping, and no address because its flag is false.
        awaitRow(0, "Current\\|" + currentAt + "\\|\\d+ms\\|3/20\\|Hello there");
        awaitRow(1, "Old\\|Outdated\\|0\\.9\\|Old world");
        assertEquals("Nobody|" + nobodyAt + "|Can't reach server", row(2));
        // Nothing is selected on open, so all three row buttons are disabled.
        assertFalse(screen.buttonConnect.enabled || screen.buttonEdit.enabled || screen.buttonDelete.enabled);

        click("Current");
        assertTrue(screen.buttonConnect.enabled && screen.buttonEdit.enabled && screen.buttonDelete.enabled);
        click("Edit");
        click("Current");
        type("X");
        // A click at (0,0), outside the edit popup, closes it without saving, so the file still
        // holds the first line unchanged.
        mc.currentScreen.mouseClicked(0, 0, 0);
        assertSame(screen, mc.currentScreen);
        assertEquals("Current\t" + currentAt + "\ttrue", Files.readAllLines(file()).get(0));

        click("Current");
        click("Edit");
        click("Current");
        // "Current" has seven letters, so seven backspaces empty the name.
        erase(7);
        type("Renamed");
        click(currentAt);
        erase(currentAt.length());
        type(oldAt);
        // Turns the address flag off, which is saved as false.
        click("Show address: Shown");
        // Enter saves the edit, and the row is pinged again at its new address, which is now the
        // old server.
        mc.currentScreen.keyPressed('\r', Keyboard.KEY_RETURN, 0, 0);
        assertSame(screen, mc.currentScreen);
        assertEquals("Renamed\t" + oldAt + "\tfalse", Files.readAllLines(file()).get(0));
        awaitRow(0, "Renamed\\|Outdated\\|0\\.9\\|Old world");

        click("Nobody");
        click("Join server");
        ScreenConnecting connecting = (ScreenConnecting) mc.currentScreen;
        assertEquals(nobodyAt, connecting.ip + ":" + connecting.port);
    }

    @Test
    void addDirectConnectRefreshAndCancelDoWhatTheySay() throws Exception {
        ScreenSelectServer screen = open("Nobody\t" + nobodyAt + "\ttrue");
        // The name field takes typing at once; the address field is focused by clicking its label.
        click("Add server");
        type("Added");
        click("Server address");
        type(currentAt);
        click("Done");
        assertSame(screen, mc.currentScreen);
        // Done appends the new server after the existing line.
        assertEquals(List.of("Nobody\t" + nobodyAt + "\ttrue", "Added\t" + currentAt + "\ttrue"), Files.readAllLines(file()));
        awaitRow(1, "Added\\|" + currentAt + "\\|\\d+ms\\|3/20\\|Hello there");

        StandInServer later = serve(new StandInServer(0, "Later", 0, 5, 29472, "1.0"));
        // The file is replaced without the screen knowing; Refresh rereads it and pings again.
        Files.write(file(), List.of("Later\t127.0.0.1:" + later.getPort() + "\tfalse"));
        click("Refresh");
        awaitRow(0, "Later\\|\\d+ms\\|0/5\\|Later");
        later.close();

        click("Direct connect");
        type("localhost:1234");
        // Enter in direct connect opens the connecting screen with the typed host and port.
        mc.currentScreen.keyPressed('\r', Keyboard.KEY_RETURN, 0, 0);
        ScreenConnecting connecting = (ScreenConnecting) mc.currentScreen;
        assertEquals("localhost:1234", connecting.ip + ":" + connecting.port);

        mc.displayScreen(screen);
        click("Cancel");
        assertSame(menu, mc.currentScreen);
    }

    @Test
    void onlyARowInRangeEnablesJoinEditAndDelete() throws Exception {
        ScreenSelectServer screen = open("A\t" + nobodyAt + "\ttrue", "B\t" + nobodyAt + ":25565\ttrue");
        click("A");
        // Refresh drops the selection, so the buttons go back to disabled.
        click("Refresh");
        assertFalse(screen.buttonConnect.enabled || screen.buttonEdit.enabled || screen.buttonDelete.enabled);

        click("B");
        assertTrue(screen.buttonConnect.enabled && screen.buttonEdit.enabled && screen.buttonDelete.enabled);
        // Below the last row, inside the list.
        screen.mouseClicked(150, 36 + 2 * 36 + 10, 0);
        assertFalse(screen.buttonConnect.enabled || screen.buttonEdit.enabled || screen.buttonDelete.enabled);
        // Clicking the empty band again keeps nothing selected, so Join and Delete below do
        // nothing.
        screen.mouseClicked(150, 36 + 2 * 36 + 10, 0);
        click("Join server");
        click("Delete");
        assertSame(screen, mc.currentScreen);

        click("A");
        // Two clicks on the same row join that server.
        click("A");
        ScreenConnecting connecting = (ScreenConnecting) mc.currentScreen;
        assertEquals(nobodyAt, connecting.ip + ":" + connecting.port);
    }

    @Test
    void deletesOnlyOnTheDeleteButtonOfItsPopup() throws Exception {
        List<String> lines = List.of("A\t" + nobodyAt + "\ttrue", "B\t" + oldAt + "\tfalse");
        ScreenSelectServer screen = open(lines.toArray(String[]::new));
        click("B");
        click("Delete");
        // Delete first opens a confirmation that names the server.
        assertTrue(render().stream().anyMatch(t -> t.text().equals("'B' will be lost forever!")));
        click("Cancel");
        assertSame(screen, mc.currentScreen);
        click("B");
        click("Delete");
        // Escape, like Cancel, closes the confirmation without deleting.
        mc.currentScreen.keyPressed('\0', Keyboard.KEY_ESCAPE, 0, 0);
        assertSame(screen, mc.currentScreen);
        assertEquals(lines, Files.readAllLines(file()));

        click("B");
        click("Delete");
        // The second Delete is the popup's confirm; only then is B removed from the file and from
        // the list.
        click("Delete");
        assertSame(screen, mc.currentScreen);
        assertEquals(lines.subList(0, 1), Files.readAllLines(file()));
        assertEquals("A|" + nobodyAt + "|Can't reach server", row(0));
        assertEquals("", row(1));
    }
}
