// Stand-in of the game host: per-block hooks and extra buttons of the model viewer.
package net.minecraft.client.gui.modelviewer.categories.entries.block;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ButtonElement;
import net.minecraft.client.gui.modelviewer.ScreenModelViewer;
import net.minecraft.core.world.World;

public abstract class BlockEntry {
    /** Buttons placed relative to the right screen edge and the row under the fields, or null. */
    public List<ButtonElement> getEntryButtons(Minecraft mc, ScreenModelViewer viewer, World world, int meta) {
        return null;
    }

    public void onOpen(World world, int meta) {
    }

    public void onClose(World world, int meta) {
    }

    public void onTick(World world, int meta) {
    }

    protected static ButtonElement button(int x, int y, int width, String text, Runnable action) {
        return new ButtonElement(0, x, y, width, 20, text) {
            @Override
            public boolean mouseClicked(Minecraft mc, int mouseX, int mouseY) {
                if (super.mouseClicked(mc, mouseX, mouseY)) {
                    action.run();
                    return true;
                }
                return false;
            }
        };
    }
}
