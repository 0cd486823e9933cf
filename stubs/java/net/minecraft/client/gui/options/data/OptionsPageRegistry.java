// Stand-in of the game host: the game's option pages.
package net.minecraft.client.gui.options.data;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.options.components.BooleanOptionComponent;
import net.minecraft.client.gui.options.components.OptionsCategory;
import net.minecraft.client.option.GameSettings;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;

public class OptionsPageRegistry {
    private static OptionsPageRegistry instance;
    private final List<OptionsPage> pages = new ArrayList<>();

    public static OptionsPageRegistry getInstance() {
        if (instance == null) {
            instance = new OptionsPageRegistry();
        }
        return instance;
    }

    /**
     * Only two pages holding five options are built here, while the game's registry holds many
     * more pages and options.
     */
    private OptionsPageRegistry() {
        GameSettings s = Minecraft.getMinecraft().gameSettings;
        pages.add(new OptionsPage("options.page.video", new ItemStack(Items.PAINTING.id, 1, 0, null))
                .withComponent(new BooleanOptionComponent(s.enableVsync))
                .withComponent(new BooleanOptionComponent(s.fancyGraphics))
                .withComponent(new OptionsCategory("options.category.effects")
                        .withComponent(new BooleanOptionComponent(s.heatHaze))));
        pages.add(new OptionsPage("options.page.entities", new ItemStack(Items.SLIMEBALL.id, 1, 0, null))
                .withComponent(new OptionsCategory("options.category.mobs")
                        .withComponent(new BooleanOptionComponent(s.mobVariants))
                        .withComponent(new BooleanOptionComponent(s.slimeParticles))));
    }

    public List<OptionsPage> getPages() {
        return pages;
    }
}
