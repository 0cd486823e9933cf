// Stand-in of the game host: a model viewer entry with no extras.
package net.minecraft.client.gui.modelviewer.categories.entries.block;

import net.minecraft.core.block.Block;

public class BlockEntryBasic extends BlockEntry {
    public BlockEntryBasic(Block<?> block) {
    }
}
