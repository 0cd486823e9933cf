// Stand-in of the game host: a chest, which handles right-clicks.
package net.minecraft.core.block;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

public class BlockLogicChest extends BlockLogic {
    @Override
    public boolean onBlockRightClicked(World world, int x, int y, int z, Player player, Side side, double xHit, double yHit) {
        return true;
    }
}
