// Stand-in of the game host: a chest's tile entity, which a player can carry.
package net.minecraft.core.block.entity;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.world.World;

public class TileEntityChest extends TileEntity {
    @Override
    public boolean canBeCarried(World world, Player player) {
        return true;
    }
}
