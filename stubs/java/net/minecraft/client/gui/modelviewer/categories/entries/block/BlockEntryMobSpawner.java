// Stand-in of the game host: the mob spawner's model viewer entry, with no extras.
package net.minecraft.client.gui.modelviewer.categories.entries.block;

public class BlockEntryMobSpawner extends BlockEntry {
}
