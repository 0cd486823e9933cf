// Stand-in of the game host: the jar's model viewer entry, with no extras.
package net.minecraft.client.gui.modelviewer.categories.entries.block;

public class BlockEntryJar extends BlockEntry {
}
