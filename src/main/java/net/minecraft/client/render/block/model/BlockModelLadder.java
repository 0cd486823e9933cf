/*
 * Draws a ladder as a single quad that spans the full block, placed 0.05 in from the block face
 * chosen by metadata 2 to 5. It uses the BOTTOM texture for that metadata, or the renderer's
 * override texture when one is set. Light comes either from this block's lightmap coordinate or
 * from its brightness, applied as a grey color. Any other metadata adds no vertices, and render
 * still returns true.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.LightmapHelper;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.util.helper.Side;

public class BlockModelLadder<T extends BlockLogic> extends BlockModelStandard<T> {
	
	public BlockModelLadder(Block<T> block) {
		super(block);
	}

	@Override
	public boolean render(Tessellator tessellator, int x, int y, int z) {
		int meta = renderBlocks.blockAccess.getBlockMetadata(x, y, z);
		IconCoordinate texture = getBlockTextureFromSideAndMetadata(Side.BOTTOM, meta);
		if (renderBlocks.overrideBlockTexture != null) {
			texture = renderBlocks.overrideBlockTexture;
		}
		float brightness = 1.0F;
		if (!LightmapHelper.isLightmapEnabled()) {
			brightness = getBlockBrightness(renderBlocks.blockAccess, x, y, z);
		} else {
			tessellator.setLightmapCoord(this.block.getLightmapCoord(renderBlocks.blockAccess, x, y, z));
		}
		tessellator.setColorOpaque_F(brightness, brightness, brightness);
		double minU = texture.getIconUMin();
		double maxU = texture.getIconUMax();
		double minV = texture.getIconVMin();
		double maxV = texture.getIconVMax();
		// offset is 0, so the quad covers the whole face, while inset moves it off the block
		// boundary.
		float offset = 0.0F;
		float inset = 0.05F;
		// Meta 5 puts the plane at x + 0.05, meta 4 at x + 0.95, meta 3 at z + 0.05 and meta 2 at
		// z + 0.95; for example, x = 10 with meta 4 puts it at 10.95. The UV corners are listed so
		// the texture keeps its upright V direction on each plane.
		if (meta == 5) {
			tessellator.addVertexWithUV(x + inset, y + 1 + offset, z + 1 + offset, minU, minV);
			tessellator.addVertexWithUV(x + inset, y - offset, z + 1 + offset, minU, maxV);
			tessellator.addVertexWithUV(x + inset, y - offset, z - offset, maxU, maxV);
			tessellator.addVertexWithUV(x + inset, y + 1 + offset, z - offset, maxU, minV);
		}
		if (meta == 4) {
			tessellator.addVertexWithUV(x + 1 - inset, y - offset, z + 1 + offset, maxU, maxV);
			tessellator.addVertexWithUV(x + 1 - inset, y + 1 + offset, z + 1 + offset, maxU, minV);
			tessellator.addVertexWithUV(x + 1 - inset, y + 1 + offset, z - offset, minU, minV);
			tessellator.addVertexWithUV(x + 1 - inset, y - offset, z - offset, minU, maxV);
		}
		if (meta == 3) {
			tessellator.addVertexWithUV(x + 1 + offset, y - offset, z + inset, maxU, maxV);
			tessellator.addVertexWithUV(x + 1 + offset, y + 1 + offset, z + inset, maxU, minV);
			tessellator.addVertexWithUV(x - offset, y + 1 + offset, z + inset, minU, minV);
			tessellator.addVertexWithUV(x - offset, y - offset, z + inset, minU, maxV);
		}
		if (meta == 2) {
			tessellator.addVertexWithUV(x + 1 + offset, y + 1 + offset, z + 1 - inset, minU, minV);
			tessellator.addVertexWithUV(x + 1 + offset, y - offset, z + 1 - inset, minU, maxV);
			tessellator.addVertexWithUV(x - offset, y - offset, z + 1 - inset, maxU, maxV);
			tessellator.addVertexWithUV(x - offset, y + 1 + offset, z + 1 - inset, maxU, minV);
		}
		// Returns true for every metadata value, including values outside 2 to 5 that added no
		// vertices.
		return true;
	}
	
	@Override
	public boolean shouldItemRender3d() {
		return false;
	}

}
