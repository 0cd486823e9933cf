/*
 * Tests the search field at the top of the options screen. While empty and unfocused it shows a
 * placeholder. Typed text builds results beneath it: one collapsible entry for each registered
 * options page that has matches, holding that page's matching categories and options. Clicks on
 * the results reach the options. The tests also cover the clear button, Escape, and keys going to
 * the results once the field loses focus. The page registry is a shared singleton, so a page added
 * in one test stays for the rest of the run.
 */
package net.minecraft.client.gui.options.components;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.options.data.OptionsPage;
import net.minecraft.client.gui.options.data.OptionsPageRegistry;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class SearchFieldComponentTest {
    static Minecraft mc;

    @BeforeAll
    static void host() {
        mc = new Minecraft(new File(System.getProperty("user.home"), "game"));
    }

    /** Renders at (0, 0), 300 wide (field at x 75..225, y 4..22; clear button at x 226..238), and gives the strings drawn. */
    static List<String> render(SearchFieldComponent search) {
        mc.font.drawn.clear();
        // The mouse is kept at (0, 0) so nothing in the results is hovered.
        search.render(0, 0, 300, 0, 0);
        return mc.font.drawn.stream().map(t -> t.text()).toList();
    }

    static void type(SearchFieldComponent search, String text) {
        // Letters are looked up by their upper-case key name, and the character itself is passed
        // as typed.
        for (char c : text.toCharArray()) search.onKeyPress(c == '\b' ? Keyboard.KEY_BACK : Keyboard.getKeyIndex(String.valueOf(c).toUpperCase()), c);
    }

    @Test
    void typingShowsOnePageCategoryPerPageWithMatches() {
        SearchFieldComponent search = new SearchFieldComponent();
        assertEquals(List.of("Search...", ""), render(search));
        // (100, 10) lies inside the field, which focuses it; a focused field draws its text with a
        // "_" cursor.
        search.onMouseClick(1, 0, 0, 300, 100, 10);
        type(search, "S");
        assertEquals(List.of("S_", "", "▽", "Video", "VSync", "OFF", "Fancy graphics", "OFF",
                "▽", "Entities", "▽", "Mobs", "Mob variants", "ON", "Slime chunk particles", "OFF"),
                render(search));
        // 26 for the field, 24 + 40 for the Video page and its two matches, and 24 + 24 + 40 for
        // Entities with its Mobs category and two matches.
        assertEquals(26 + 64 + 24 + 24 + 40, search.getHeight());

        type(search, "lime");
        List<String> shown = render(search);
        assertEquals(List.of("Slime_", "", "▽", "Entities", "▽", "Mobs", "Slime chunk particles", "OFF"), shown);
        // 26 + 24 + 24 = 74, so y 80 lands on the only option shown and toggles slime particles.
        search.onMouseClick(0, 0, 0, 300, 100, 80);
        assertTrue(mc.gameSettings.slimeParticles.value);
        assertEquals(List.of("random.click"), mc.sndManager.playedSounds);
    }

    @Test
    void emptyTermClearButtonAndEscape() {
        SearchFieldComponent search = new SearchFieldComponent();
        search.render(0, 0, 300, 0, 0);
        search.onMouseClick(0, 0, 0, 300, 100, 10);
        type(search, "fog");
        // Nothing matches "fog", so only the field's 26 remains.
        assertEquals(26, search.getHeight());
        type(search, "\b\b\bhaze");
        // The page header takes 24, plus 44 for the effects category filtered down to one option.
        assertEquals(26 + 24 + 44, search.getHeight());
        type(search, "\b\b\b\b");
        assertEquals(List.of("_", ""), render(search));
        assertEquals(26, search.getHeight());

        type(search, "haze");
        mc.sndManager.playedSounds.clear();
        // x 230 is on the clear button: the text is emptied, focus is lost and a click plays.
        search.onMouseClick(0, 0, 0, 300, 230, 10);
        assertEquals(List.of("random.click"), mc.sndManager.playedSounds);
        assertEquals(List.of("Search...", ""), render(search));
        assertEquals(26, search.getHeight());

        List<String> keys = new ArrayList<>();
        // The proxy child matches only the term "key" and logs the key presses it receives.
        OptionsPageRegistry.getInstance().getPages().add(new OptionsPage("options.page.keys", new ItemStack(Items.PAINTING))
                .withComponent(OptionsCategoryTest.child(keys, 20, "key")));
        search.onMouseClick(0, 0, 0, 300, 100, 10);
        type(search, "key");
        // Escape drops focus but keeps the text, so the cursor disappears.
        search.onKeyPress(Keyboard.KEY_ESCAPE, '\0');
        assertEquals(List.of("key", ""), render(search).subList(0, 2));
        // An unfocused field ignores typing; the key goes to the shown child instead.
        type(search, "a");
        assertEquals("key", render(search).get(0));
        assertEquals(List.of("onKeyPress 30,a"), keys);
    }
}
