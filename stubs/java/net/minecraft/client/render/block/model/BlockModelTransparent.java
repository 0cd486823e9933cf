// Stand-in of the game host: a see-through block model; faces against the same block stay hidden unless asked for.
package net.minecraft.client.render.block.model;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.util.phys.AABB;
import net.minecraft.core.world.WorldSource;

public class BlockModelTransparent<T extends BlockLogic> extends BlockModelStandard<T> {
    protected final boolean renderSameNeighbour;

    public BlockModelTransparent(Block<T> block, boolean renderSameNeighbour) {
        super(block);
        this.renderSameNeighbour = renderSameNeighbour;
    }

    @Override
    public boolean shouldSideBeRendered(WorldSource blockAccess, AABB bounds, int x, int y, int z, int side) {
        if (!renderSameNeighbour && blockAccess.getBlockId(x, y, z) == block.id()) {
            return false;
        }
        return super.shouldSideBeRendered(blockAccess, bounds, x, y, z, side);
    }
}
