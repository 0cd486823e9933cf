// Stand-in of the game host: a spawner entry whose mob is picked by buttons and spins on tick.
package net.minecraft.client.gui.modelviewer.categories.entries.block;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ButtonElement;
import net.minecraft.client.gui.modelviewer.ScreenModelViewer;
import net.minecraft.core.world.World;

public class BlockEntryMobSpawner extends BlockEntry {
    private static final String[] MOBS = {"Pig", "Wolf", "Zombie", "Skeleton"};
    public int mobIndex;
    public float rotation;

    @Override
    public void onOpen(World world, int meta) {
        mobIndex = 0;
        rotation = 0.0F;
    }

    @Override
    public void onClose(World world, int meta) {
        rotation = 0.0F;
    }

    @Override
    public void onTick(World world, int meta) {
        rotation = (rotation + 10.0F) % 360.0F;
    }

    @Override
    public List<ButtonElement> getEntryButtons(Minecraft mc, ScreenModelViewer viewer, World world, int meta) {
        return List.of(button(-120, 0, 20, "<", () -> mobIndex = Math.floorMod(mobIndex - 1, MOBS.length)),
                button(-20, 0, 20, ">", () -> mobIndex = Math.floorMod(mobIndex + 1, MOBS.length)));
    }
}
