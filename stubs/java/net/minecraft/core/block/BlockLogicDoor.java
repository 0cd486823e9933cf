// Stand-in of the game host: a door; meta bits 0-1 rotation, bit 2 open.
package net.minecraft.core.block;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.phys.AABB;
import net.minecraft.core.world.World;
import net.minecraft.core.world.WorldSource;

public class BlockLogicDoor extends BlockLogic {
    /** The way the panel faces: bits 0-1, a quarter on when open. BlockModelDoor mirrors a north/south face at 0 and 2. */
    public int getRotation(int meta) {
        return (meta & 3) + (meta >> 2 & 1) & 3;
    }

    /** A thin slab along the edge the rotation names. */
    @Override
    public AABB getBlockBoundsFromState(WorldSource world, int x, int y, int z) {
        double t = 0.1875;
        switch (getRotation(world.getBlockMetadata(x, y, z))) {
            case 0: return new AABB(0, 0, 0, 1, 1, t);
            case 1: return new AABB(1 - t, 0, 0, 1, 1, 1);
            case 2: return new AABB(0, 0, 1 - t, 1, 1, 1);
            default: return new AABB(0, 0, 0, t, 1, 1);
        }
    }

    @Override
    public boolean onBlockRightClicked(World world, int x, int y, int z, Player player, Side side, double xHit, double yHit) {
        world.setBlockMetadataWithNotify(x, y, z, world.getBlockMetadata(x, y, z) ^ 4);
        return true;
    }
}
