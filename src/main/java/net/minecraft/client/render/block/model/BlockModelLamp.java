/*
 * Chooses lamp textures by using the low four metadata bits as a dye color index into two 16-entry
 * tables. A static block fills both tables once from the texture registry, using "_idle" and
 * "_active" names for each color. In the world, the table follows the logic's isActive flag, while
 * the metadata-only lookup always reads the active table.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogicLamp;
import net.minecraft.core.util.helper.DyeColor;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.WorldSource;

public class BlockModelLamp<T extends BlockLogicLamp> extends BlockModelStandard<T> {
	
	// Colors
	
	private static final IconCoordinate[] texCoordsInactive = new IconCoordinate[16];
	private static final IconCoordinate[] texCoordsActive = new IconCoordinate[16];
	
	static {
		// Each color is stored at its blockMeta index, and an index that no color sets stays null.
		for (DyeColor color : DyeColor.blockOrderedColors()) {
			texCoordsInactive[color.blockMeta] = TextureRegistry.getTexture("minecraft:block/lamp/" + color.colorID + "_idle");
			texCoordsActive[color.blockMeta] = TextureRegistry.getTexture("minecraft:block/lamp/" + color.colorID + "_active");
		}
	}
	
	public BlockModelLamp(Block<T> block) {
		super(block);
	}
	
	@Override
	public IconCoordinate getBlockTexture(WorldSource worldSource, int x, int y, int z, Side side) {
		// Masking with 0xF keeps the index between 0 and 15, so metadata 0x1A reads entry 10.
		int color = worldSource.getBlockMetadata(x, y, z) & 0xF;
		if (this.block.getLogic().isActive) {
			return texCoordsActive[color];
		} else {
			return texCoordsInactive[color];
		}
	}
	
	@Override
	public IconCoordinate getBlockTextureFromSideAndMetadata(Side side, int data) {
		return texCoordsActive[data & 0xF];
	}

}
