/*
 * Checks the debug profiler overlay: the child list with its highlighted entry, the average time,
 * and the bar graph of recorded times. It also checks arrow-key navigation through a fixed
 * profiler tree, and a second graph that appears on a wider window. The tree is root → world, gui,
 * with world → chunks. Each render records the current profiler's `time` into the graph, and
 * `home` resets times and selection before each test. Bars are 5 pixels per millisecond, that is,
 * 200 000 ns per pixel.
 */
package net.minecraft.client.util.debug;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.input.Keyboard.*;

import java.io.File;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.util.debug.Debug;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

class DebugRenderTest {
    static final Minecraft mc = new Minecraft(new File(System.getProperty("user.home"), "debug"));
    static final Debug.Profiler root = Debug.baseProfiler, world = new Debug.Profiler("world", root),
            gui = new Debug.Profiler("gui", root), chunks = new Debug.Profiler("chunks", world);
    static final List<Tessellator.Vertex> vertices = Tessellator.instance.vertices;

    /** The strings drawn, the highlighted one marked with " <". */
    static List<String> render() {
        mc.font.drawn.clear();
        vertices.clear();
        DebugRender.render(mc.font);
        // 0xFF00FFFF is the highlight colour used to find the selected entry.
        return mc.font.drawn.stream().map(t -> t.text() + (t.color() == 0xFF00FFFF ? " <" : "")).toList();
    }

    static List<String> press(int key) {
        assertTrue(DebugRender.keyPressed(key));
        // `keyPressed` must report the key as handled. The fps and average lines are dropped so
        // that only the tree listing is compared.
        return render().stream().filter(s -> !s.startsWith("fps: ") && !s.startsWith("avg: ")).toList();
    }

    /** Back to the base profiler with its first child highlighted. */
    static void home() {
        root.time = world.time = 0;
        // The tree is two levels deep below the root, so three presses of left always reach the
        // root.
        for (int i = 0; i < 3; i++) DebugRender.keyPressed(KEY_LEFT);
        while (!render().contains("0: world <")) DebugRender.keyPressed(KEY_DOWN);
    }

    /** Bar heights of one graph (graphs are drawn one after the other: 2 bands, 512 bars, the lag lines). */
    static List<Integer> bars(int graph, int verticesPerGraph) {
        // The first 8 vertices of each graph are its two background bands. Each bar is then four
        // vertices, and its height is vertex 2's y minus vertex 0's y.
        int start = graph * verticesPerGraph + 8;
        return IntStream.range(0, 512).mapToObj(i -> (int) (vertices.get(start + 4 * i + 2).y() - vertices.get(start + 4 * i).y())).toList();
    }

    @Test
    void recordsTimesAndDrawsTheGraphAndTheChildList() {
        home();
        root.time = 4_000_000L;
        // The first sample of 4 ms averages to 4.0; adding 6 ms gives (4 + 6) / 2 = 5.0.
        assertEquals(List.of("avg: 4.0 ms", "root: ", "0: world <", "1: gui"), render());
        root.time = 6_000_000L;
        assertEquals("avg: 5.0 ms", render().get(0));
        // 2060 = 8 band vertices + 512 × 4 bar vertices + 4 for one lag line.
        assertEquals(2060, vertices.size());
        List<Integer> bars = bars(0, 2060);
        // 4 ms draws as a 20-pixel bar and 6 ms as 30. The newer bar directly follows the older
        // one in the 512-slot ring.
        int newest = bars.indexOf(30);
        assertEquals((bars.indexOf(20) + 1) % 512, newest);
        assertEquals(0xFFFEFEFE, vertices.get(8 + 4 * newest).color(), "the newest bar is the brightest");
        // The red lag line is 250 pixels up, that is, 50 ms at 5 pixels per ms.
        assertEquals(480 - 250, vertices.get(2056).y());
        assertEquals(0xFFFF0000, vertices.get(2056).color());
    }

    @Test
    void arrowKeysWalkTheTreeAndTheGraphsFollowTheSelection() {
        home();
        assertFalse(DebugRender.keyPressed(KEY_A));
        // Pressing up on the first entry wraps to the last, and pressing down on the last wraps
        // back to the first.
        assertEquals(List.of("root: ", "0: world", "1: gui <"), press(KEY_UP));
        assertEquals(List.of("root: ", "0: world <", "1: gui"), press(KEY_DOWN));
        assertEquals(List.of("root: ", "0: world", "1: gui <"), press(KEY_DOWN));
        assertEquals(List.of("root: ", "0: world <", "1: gui"), press(KEY_DOWN));
        press(KEY_UP);
        assertEquals(List.of("gui: "), press(KEY_RIGHT));
        press(KEY_UP);
        // Inside gui, which has no children, up and right leave the view unchanged.
        assertEquals(List.of("gui: "), press(KEY_RIGHT), "an empty child list has no selection to enter");
        assertEquals(List.of("root: ", "0: world", "1: gui <"), press(KEY_LEFT));
        // Pressing left at the root stays at the root.
        assertEquals(List.of("root: ", "0: world", "1: gui <"), press(KEY_LEFT));

        root.time = 8_000_000L;
        world.time = 2_000_000L;
        press(KEY_DOWN);
        assertEquals(List.of("world: ", "0: chunks <"), press(KEY_RIGHT));
        assertTrue(render().contains("avg: 2.0 ms"), "entering a child clears its times");
        // Entering world restarts its graph, so every drawn bar is 2 ms × 5 = 10 pixels.
        assertEquals(List.of(10), bars(0, 2060).stream().filter(h -> h > 0).distinct().toList());

        mc.gameSettings.enableVsync.value = true;
        try {
            Display.setDisplayMode(new DisplayMode(1100, 480));
            render();
            // At 1100 pixels wide two graphs are drawn, each with four more vertices for the extra
            // vsync line.
            assertEquals(2 * 2064, vertices.size());
            assertEquals(1100 - 512, vertices.get(0).x(), "the base graph is on the right");
            // The base graph holds root's 8 ms as 40-pixel bars; the selected world graph does
            // not.
            assertTrue(bars(0, 2064).contains(40));
            assertFalse(bars(1, 2064).contains(40));
            // The vsync line sits at the display's refresh period converted to nanoseconds,
            // divided by 200 000 ns per pixel.
            assertEquals(480 - (int) (1000d / mc.gameWindow.getFrequency() * 1e6 / 200000), vertices.get(2060).y());
            mc.gameSettings.enableVsync.value = false;
            mc.gameSettings.customFpsLimit.value = 120;
            render();
            // A 120 fps limit gives 1000 / 120 ≈ 8.33 ms ≈ 41.7 pixels, truncated to 41.
            assertEquals(480 - 41, vertices.get(2060).y());
            mc.gameSettings.customFpsLimit.value = 0;
            // The default 854 × 480 display is restored for the other tests.
            Display.setDisplayMode(new DisplayMode(854, 480));
        } catch (Exception e) {
            fail(e);
        }
    }
}
