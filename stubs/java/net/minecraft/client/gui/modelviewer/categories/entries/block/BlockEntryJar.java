// Stand-in of the game host: a jar entry that is filled or emptied by a button; a filled jar glows on tick.
package net.minecraft.client.gui.modelviewer.categories.entries.block;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ButtonElement;
import net.minecraft.client.gui.modelviewer.ScreenModelViewer;
import net.minecraft.core.world.World;

public class BlockEntryJar extends BlockEntry {
    public boolean filled;
    public int glowTicks;

    @Override
    public void onOpen(World world, int meta) {
        filled = false;
        glowTicks = 0;
    }

    @Override
    public void onClose(World world, int meta) {
        filled = false;
    }

    @Override
    public void onTick(World world, int meta) {
        if (filled) {
            glowTicks++;
        }
    }

    @Override
    public List<ButtonElement> getEntryButtons(Minecraft mc, ScreenModelViewer viewer, World world, int meta) {
        return List.of(button(-120, 0, 120, "Fill", () -> filled = !filled));
    }
}
