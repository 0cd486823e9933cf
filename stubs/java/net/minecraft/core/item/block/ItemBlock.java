// Stand-in of the game host: the item of a block, with the block's id.
package net.minecraft.core.item.block;

import net.minecraft.core.block.Block;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

public class ItemBlock extends Item {
    public final Block<?> block;

    public ItemBlock(Block<?> block) {
        super(block.getKey(), block.id());
        this.block = block;
    }

    public Block<?> getBlock() {
        return block;
    }

    /** Places the block against the clicked side when that cell is empty, using one from the stack. */
    @Override
    public boolean onUseItemOnBlock(ItemStack stack, Player player, World world, int x, int y, int z, Side side, double xPlaced, double yPlaced) {
        x += side.getOffsetX();
        y += side.getOffsetY();
        z += side.getOffsetZ();
        if (stack.stackSize <= 0 || world.getBlockId(x, y, z) != 0) return false;
        if (!world.setBlockAndMetadataWithNotify(x, y, z, id, stack.getMetadata())) return false;
        stack.stackSize--;
        return true;
    }
}
