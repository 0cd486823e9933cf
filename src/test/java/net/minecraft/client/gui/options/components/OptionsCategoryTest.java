/*
 * Checks an options category: how its header and children are coloured under the mouse, collapsing
 * by a header click, passing mouse and key events to children in coordinates relative to each
 * child, and search filtering. The host is built once before all tests. Drawn text and played
 * sounds are read back from the host's font and sound manager. The child helper builds dynamic
 * proxies of OptionsComponent that record the calls they receive.
 */
package net.minecraft.client.gui.options.components;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.Font;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OptionsCategoryTest {
    static Minecraft mc;

    @BeforeAll
    static void host() {
        mc = new Minecraft(new File(System.getProperty("user.home"), "game"));
    }

    static Font.Text drawn(String text) {
        // Keeps the last entry with exactly this text, so a string drawn twice gives its newest
        // draw; gives null if it was never drawn.
        return mc.font.drawn.stream().filter(t -> t.text().equals(text)).reduce((a, b) -> b).orElse(null);
    }

    /** A child that logs the mouse and key events it gets, with the last two arguments, and matches the given term. */
    static OptionsComponent child(List<String> log, int height, String term) {
        // getHeight answers with the given height; every method starting with "on" logs its name
        // and its last two arguments; boolean methods answer whether their first argument equals
        // the term, and a null term never matches.
        return (OptionsComponent) Proxy.newProxyInstance(OptionsComponent.class.getClassLoader(), new Class<?>[]{OptionsComponent.class}, (p, m, a) -> {
            if (m.getName().equals("getHeight")) return height;
            if (m.getName().startsWith("on")) log.add(m.getName() + " " + a[a.length - 2] + "," + a[a.length - 1]);
            return m.getReturnType() == boolean.class ? a[0].equals(term) : null;
        });
    }

    @Test
    void headerHighlightsAndCollapsesTheChildren() {
        GameSettings s = mc.gameSettings;
        OptionsCategory cat = new OptionsCategory("options.category.effects", new ItemStack(Items.PAINTING))
                .withComponent(new BooleanOptionComponent(s.heatHaze)).withComponent(new BooleanOptionComponent(s.enableVsync));
        cat.init(mc);
        // A 24-high header plus two boolean options of 20 each.
        assertEquals(24 + 20 + 20, cat.getHeight());
        // The mouse at relative y 5 lies on the header, which is drawn in the highlight colour;
        // the first child's text is drawn 16 to the right of x 10.
        cat.render(10, 40, 200, 50, 5);
        assertEquals(0xFFFFA0, drawn("Effects").color());
        assertEquals(new Font.Text("Heat haze", 26, 70, 0xE0E0E0, true), drawn("Heat haze"));
        mc.font.drawn.clear();
        // With the mouse at y 30, inside the first child's 24..44 band, that child is highlighted
        // and the header is not.
        cat.render(10, 40, 200, 50, 30);
        assertEquals(0x7F7F7F, drawn("Effects").color());
        assertEquals(0xFFFFA0, drawn("Heat haze").color());

        // A header click collapses the category to its 24-high header, plays a click and swaps the
        // children for a "▷" marker; a second click expands it again.
        cat.onMouseClick(0, 10, 40, 200, 50, 5);
        assertEquals(24, cat.getHeight());
        assertEquals(List.of("random.click"), mc.sndManager.playedSounds);
        mc.font.drawn.clear();
        cat.render(10, 40, 200, 50, 5);
        assertNotNull(drawn("▷"));
        assertNull(drawn("Heat haze"));
        cat.onMouseClick(0, 10, 40, 200, 50, 5);
        assertEquals(64, cat.getHeight());
        assertTrue(s.heatHaze.value);
        // y 30 lands on the first child, so only heat haze toggles back off.
        cat.onMouseClick(0, 10, 40, 200, 50, 30);
        assertFalse(s.heatHaze.value);
        assertFalse(s.enableVsync.value);
    }

    @Test
    void childGetsItsPressMovesAndReleaseRelativeToItAndKeysGoToAll() {
        List<String> a = new ArrayList<>(), b = new ArrayList<>();
        OptionsCategory cat = new OptionsCategory("options.category.mobs").withComponent(child(a, 30, null)).withComponent(child(b, 20, null));
        // The header takes 0..24, a takes 24..54 and b takes 54..74, so y 60 goes to b as 60 - 54
        // = 6, and x 20 becomes 20 - 16 = 4.
        cat.onMouseClick(1, 5, 100, 200, 20, 60);
        // Moves and the release still reach b in its own coordinates even outside it: 300 - 16 =
        // 284 and -50 - 54 = -104.
        cat.onMouseMove(5, 100, 200, 300, -50);
        cat.onMouseRelease(1, 5, 100, 200, 300, -50);
        assertEquals(List.of("onMouseClick 4,6", "onMouseMove 284,-104", "onMouseRelease 284,-104"), b);
        assertEquals(List.of(), a);

        // y 23 is still on the header, so button 0 collapses the category.
        cat.onMouseClick(0, 5, 100, 200, 20, 23);
        assertEquals(24, cat.getHeight());
        // Key presses reach every child even while the category is collapsed; b already holds
        // three logged events.
        cat.onKeyPress(30, 'a');
        assertEquals(List.of("onKeyPress 30,a"), a);
        assertEquals("onKeyPress 30,a", b.get(3));
    }

    @Test
    void filterKeepsTheMatchingChildrenOrGivesNull() {
        GameSettings s = mc.gameSettings;
        OptionsCategory cat = new OptionsCategory("options.category.effects")
                .withComponent(new BooleanOptionComponent(s.heatHaze)).withComponent(new BooleanOptionComponent(s.enableVsync));
        // Matching ignores case; the result is a new category holding only the matching child, 24
        // + 20 high.
        OptionsCategory found = cat.filter("HAZE");
        assertEquals(24 + 20, found.getHeight());
        // The mouse at (-1, -1) hovers nothing.
        found.render(0, 0, 200, -1, -1);
        assertNotNull(drawn("Heat haze"));
        assertNull(drawn("VSync"));
        assertNull(cat.filter("fog"));
        // The category's own title does not match, even though one of its children does.
        assertFalse(cat.matchesSearchTerm("haze"));
    }
}
