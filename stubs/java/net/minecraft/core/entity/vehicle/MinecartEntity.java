// Stand-in of the game host: a minecart that follows the rail under it.
package net.minecraft.core.entity.vehicle;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogicRail;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.util.phys.Vec3;
import net.minecraft.core.world.World;

public class MinecartEntity extends Entity {
    /** Ends of the track for each rail shape (0-9), in block-local x, y, z. */
    private static final double[][] SHAPES = {
            {0.5, 0, 0, 0.5, 0, 1}, {0, 0, 0.5, 1, 0, 0.5},
            {0, 0, 0.5, 1, 1, 0.5}, {0, 1, 0.5, 1, 0, 0.5},
            {0.5, 1, 0, 0.5, 0, 1}, {0.5, 0, 0, 0.5, 1, 1},
            {1, 0, 0.5, 0.5, 0, 1}, {0, 0, 0.5, 0.5, 0, 1},
            {0, 0, 0.5, 0.5, 0, 0}, {1, 0, 0.5, 0.5, 0, 0}};
    /** 0 plain, 1 chest, 2 furnace. */
    public int type;
    public int typeMeta;
    public int fuel;
    public int timeSinceHit;
    public int currentDamage;
    public int hurtDirection = 1;

    public MinecartEntity(World world, int type) {
        super(world);
        this.type = type;
    }

    /** A furnace cart takes one coal from the held stack as fuel; anything else is refused. */
    @Override
    public boolean interact(Player player) {
        ItemStack stack = player.getCurrentEquippedItem();
        if (type != 2 || stack == null || stack.itemID != Items.COAL.id) return false;
        if (--stack.stackSize <= 0) player.destroyCurrentEquippedItem();
        fuel += 1200;
        return true;
    }

    /** The point on the rail at or just below the position nearest to it, or null off a rail. */
    public Vec3 getPos(double x, double y, double z) {
        double[] r = track(x, y, z);
        if (r == null) return null;
        double t = ((x - r[0]) * r[3] + (z - r[2]) * r[5]) / (r[3] * r[3] + r[5] * r[5]);
        t = Math.max(0.0, Math.min(1.0, t));
        return Vec3.getTempVec3(r[0] + r[3] * t, r[1] + r[4] * t + 0.0625, r[2] + r[5] * t);
    }

    /** The rail point reached by going the given distance along the rail from the position. */
    public Vec3 getPosOffs(double x, double y, double z, double offset) {
        double[] r = track(x, y, z);
        if (r == null) return null;
        Vec3 pos = getPos(x, y, z);
        double len = Math.sqrt(r[3] * r[3] + r[4] * r[4] + r[5] * r[5]);
        return getPos(pos.x + r[3] / len * offset, pos.y + r[4] / len * offset, pos.z + r[5] / len * offset);
    }

    /** Start point and direction of the rail at or just below the position, or null. */
    private double[] track(double x, double y, double z) {
        int bx = MathHelper.floor(x), by = MathHelper.floor(y), bz = MathHelper.floor(z);
        int shape = railShape(bx, by, bz);
        if (shape < 0) shape = railShape(bx, --by, bz);
        if (shape < 0) return null;
        double[] s = SHAPES[shape];
        return new double[]{bx + s[0], by + s[1], bz + s[2], s[3] - s[0], s[4] - s[1], s[5] - s[2]};
    }

    private int railShape(int x, int y, int z) {
        if (world == null) return -1;
        Block<?> block = Blocks.getBlock(world.getBlockId(x, y, z));
        if (block == null || !(block.getLogic() instanceof BlockLogicRail)) return -1;
        int meta = world.getBlockMetadata(x, y, z);
        if (((BlockLogicRail) block.getLogic()).getIsPowered()) meta &= 7;
        return meta < SHAPES.length ? meta : -1;
    }
}
