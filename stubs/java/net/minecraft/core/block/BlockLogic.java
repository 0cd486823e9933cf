// Stand-in of the game host: per-type behaviour of a block.
package net.minecraft.core.block;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.phys.AABB;
import net.minecraft.core.world.World;
import net.minecraft.core.world.WorldSource;

public class BlockLogic {
    protected Block<?> block;

    public AABB getBlockBoundsFromState(WorldSource world, int x, int y, int z) {
        return block.getBounds();
    }

    public boolean onBlockRightClicked(World world, int x, int y, int z, Player player, Side side, double xHit, double yHit) {
        return false;
    }
}
