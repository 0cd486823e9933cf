/*
 * Ice is drawn as a transparent model whose visibility check passes the superclass side id 1 -
 * side, which swaps ids 0 and 1 and turns ids 2 to 5 into -1 to -4.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.util.phys.AABB;
import net.minecraft.core.world.WorldSource;

public class BlockModelIce<T extends BlockLogic> extends BlockModelTransparent<T> {
	
	public BlockModelIce(Block<T> block) {
		super(block, false);
	}
	
	@Override
	public boolean shouldSideBeRendered(WorldSource blockAccess, AABB bounds, int x, int y, int z, int side) {
		return super.shouldSideBeRendered(blockAccess, bounds, x, y, z, 1 - side);
	}
	
}
