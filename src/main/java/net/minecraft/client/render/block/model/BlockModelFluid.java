/*
 * Draws a fluid block as a top quad whose four corner heights come from the fluid height of this
 * column and its three neighbours toward +x and +z, a bottom face, and up to four side quads whose
 * upper edge follows those heights. render first asks shouldSideBeRendered about all six faces and
 * returns false at once when none is visible. Otherwise each face sets the tessellator color from
 * the world color times a shade factor and a light level, taken either as a lightmap coordinate or
 * as a block brightness. shouldSideBeRendered hides faces that touch the same material and keeps
 * faces toward ice and the top face.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.LightmapHelper;
import net.minecraft.client.render.block.color.BlockColorDispatcher;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.block.BlockLogicFluid;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.phys.AABB;
import net.minecraft.core.world.WorldSource;

public class BlockModelFluid<T extends BlockLogic> extends BlockModelStandard<T> {
	
	public BlockModelFluid(Block<T> block) {
		super(block);
	}

	@Override
	public boolean render(Tessellator tessellator, int x, int y, int z) {
		// Color multiplier
		int color = BlockColorDispatcher.getInstance().getDispatch(block).getWorldColor(renderBlocks.blockAccess, x, y, z);
		// The world color is read as packed 0xRRGGBB bytes scaled to 0..1, e.g. a red byte of 0x3F
		// gives 63 / 255, about 0.247.
		float r = (color >> 16 & 0xFF) / 255.0F;
		float g = (color >> 8 & 0xFF) / 255.0F;
		float b = (color & 0xFF) / 255.0F;
		// Visible sides
		AABB bounds = block.getBlockBoundsFromState(renderBlocks.blockAccess, x, y, z);
		// The last argument is the side id, 1 for top, 0 for bottom and 2 to 5 for the neighbours
		// at z-1, z+1, x-1 and x+1; sideRendered holds ids 2 to 5 at index id - 2, the same index
		// the side loop below uses.
		boolean renderTop = this.shouldSideBeRendered(renderBlocks.blockAccess, bounds, x, y + 1, z, 1);
		boolean renderBottom = this.shouldSideBeRendered(renderBlocks.blockAccess, bounds, x, y - 1, z, 0);
		boolean[] sideRendered = new boolean[4];
		sideRendered[0] = this.shouldSideBeRendered(renderBlocks.blockAccess, bounds, x, y, z - 1, 2);
		sideRendered[1] = this.shouldSideBeRendered(renderBlocks.blockAccess, bounds, x, y, z + 1, 3);
		sideRendered[2] = this.shouldSideBeRendered(renderBlocks.blockAccess, bounds, x - 1, y, z, 4);
		sideRendered[3] = this.shouldSideBeRendered(renderBlocks.blockAccess, bounds, x + 1, y, z, 5);
		// Nothing to render
		if (!renderTop && !renderBottom && !sideRendered[0] && !sideRendered[1] && !sideRendered[2] && !sideRendered[3]) {
			return false;
		} else {
			boolean didRender = false;
			// Shade factors: the bottom face is drawn at half brightness, faces toward z at 0.8
			// and faces toward x at 0.6, while sideTop is 1.0 and leaves the side color unchanged.
			float sideBottom = 0.5F;
			float sideTop = 1.0F;
			float sideNorthSouth = 0.8F;
			float sideEastWest = 0.6F;
			// Get render texture data
			float yOff = 0.001F;
			Material material = block.getMaterial();
			int meta = renderBlocks.blockAccess.getBlockMetadata(x, y, z);
			// Corner names give the x and z offsets, so heightAt01 is the column at z + 1 and
			// heightAt10 the column at x + 1, all at this block's y.
			float heightAt00 = BlockLogicFluid.getFluidHeight(renderBlocks.blockAccess, x, y, z, material);
			float heightAt01 = BlockLogicFluid.getFluidHeight(renderBlocks.blockAccess, x, y, z + 1, material);
			float heightAt11 = BlockLogicFluid.getFluidHeight(renderBlocks.blockAccess, x + 1, y, z + 1, material);
			float heightAt10 = BlockLogicFluid.getFluidHeight(renderBlocks.blockAccess, x + 1, y, z, material);
			// Render top face
			if (renderBlocks.renderAllFaces || renderTop) {
				didRender = true;
				IconCoordinate texture = this.getBlockTextureFromSideAndMetadata(Side.TOP, meta);
				float rotation = (float)BlockLogicFluid.getSlopeAngle(renderBlocks.blockAccess, x, y, z, material);
				// A slope angle of -999 or less is treated as no slope: rotation becomes 0 and the
				// TOP texture is kept. Any other angle swaps in the NORTH texture so it can be
				// rotated.
				if (rotation > -999.0F) {
					texture = this.getBlockTextureFromSideAndMetadata(Side.NORTH, meta);
				} else {
					rotation = 0.0F;
				}
				float blockBrightness = 1.0F;
				if (LightmapHelper.isLightmapEnabled()) {
					int light = this.block.getLightmapCoord(renderBlocks.blockAccess, x, y, z);
					int lightUp = this.block.getLightmapCoord(renderBlocks.blockAccess, x, y + 1, z);
					// The top face takes LightmapHelper.max of the lightmap coordinates of this
					// block and the block above it.
					tessellator.setLightmapCoord(LightmapHelper.max(light, lightUp));
				} else {
					blockBrightness = getBlockBrightness(renderBlocks.blockAccess, x, y, z);
				}
				// Rotated UVs are used only when the texture id contains "_flowing". Because cos
				// and sin are halved, each corner sits about a quarter of the icon's size from its
				// centre, so the quad samples a central region half the icon's size, turned by the
				// slope rotation.
				if (texture.namespaceId.toString().contains("_flowing")) {
					// Rotate the flowing texture around its center along the slope
					double centerU = texture.getSubIconU(0.5D);
					double centerV = texture.getSubIconV(0.5D);
					float cos = MathHelper.cos(rotation) / 2.0F;
					float sin = MathHelper.sin(rotation) / 2.0F;
					double minU = texture.getIconUMin();
					double maxU = texture.getIconUMax();
					double minV = texture.getIconVMin();
					double maxV = texture.getIconVMax();
					tessellator.setColorOpaque_F(blockBrightness * r, blockBrightness * g, blockBrightness * b);
					tessellator.addVertexWithUV(x, y + heightAt00, z, (minU - centerU) * sin - (maxV - centerV) * cos + centerU, (maxV - centerV) * sin + (minU - centerU) * cos + centerV);
					tessellator.addVertexWithUV(x, y + heightAt01, z + 1, (maxU - centerU) * sin - (maxV - centerV) * cos + centerU, (maxV - centerV) * sin + (maxU - centerU) * cos + centerV);
					tessellator.addVertexWithUV(x + 1, y + heightAt11, z + 1, (maxU - centerU) * sin - (minV - centerV) * cos + centerU, (minV - centerV) * sin + (maxU - centerU) * cos + centerV);
					tessellator.addVertexWithUV(x + 1, y + heightAt10, z, (minU - centerU) * sin - (minV - centerV) * cos + centerU, (minV - centerV) * sin + (minU - centerU) * cos + centerV);
				} else {
					tessellator.setColorOpaque_F(blockBrightness * r, blockBrightness * g, blockBrightness * b);
					tessellator.addVertexWithUV(x, y + heightAt00, z, texture.getIconUMin(), texture.getIconVMax());
					tessellator.addVertexWithUV(x, y + heightAt01, z + 1, texture.getIconUMax(), texture.getIconVMax());
					tessellator.addVertexWithUV(x + 1, y + heightAt11, z + 1, texture.getIconUMax(), texture.getIconVMin());
					tessellator.addVertexWithUV(x + 1, y + heightAt10, z, texture.getIconUMin(), texture.getIconVMin());
				}
			}
			// Render bottom face
			if (renderBlocks.renderAllFaces || renderBottom) {
				// The bottom face is lit from the block below it and then scaled by the 0.5 bottom
				// shade.
				float brightness = 1.0F;
				if (LightmapHelper.isLightmapEnabled()) {
					tessellator.setLightmapCoord(block.getLightmapCoord(renderBlocks.blockAccess, x, y - 1, z));
				} else {
					brightness = getBlockBrightness(renderBlocks.blockAccess, x, y - 1, z);
				}
				tessellator.setColorOpaque_F(sideBottom * brightness * r, sideBottom * brightness * g, sideBottom * brightness * b);
				// The bottom face always uses the TOP texture looked up with metadata 0, whatever
				// this block's metadata is.
				renderBlocks.renderBottomFace(tessellator, bounds, x, y + yOff, z, this.getBlockTextureFromSideAndMetadata(Side.TOP, 0));
				didRender = true;
			}
			// Render side faces
			for (int side = 0; side < 4; ++side) {
				int xB = x;
				int yB = y;
				int zB = z;
				if (side == 0) {
					zB = z - 1;
				}
				if (side == 1) {
					++zB;
				}
				if (side == 2) {
					xB = x - 1;
				}
				if (side == 3) {
					++xB;
				}
				float uOff;
				// The parity of x, or of z for faces toward x, picks the left or right half of the
				// icon. For example, x = 3 gives uOff 0.5, so U runs from the icon's 0.5 to 1.0.
				if (side == 0 || side == 1) {
					uOff = (x & 1) == 0 ? 0.0F : 0.5F;
				} else {
					uOff = (z & 1) == 0 ? 0.0F : 0.5F;
				}
				IconCoordinate texture = this.getBlockTextureFromSideAndMetadata(Side.getSideById(side + 2), meta);
				if (renderBlocks.renderAllFaces || sideRendered[side]) {
					float heightStart;
					float heightEnd;
					float x0;
					float x1;
					float z0;
					float z1;
					if (side == 0) {
						heightStart = heightAt00;
						heightEnd = heightAt10;
						// Each face is kept 1.0E-4 inside the block edge, and its two top corners
						// take the fluid heights of the corners it joins.
						x0 = x + 1.0E-4F;
						x1 = x + 1 - 1.0E-4F;
						z0 = z + 1.0E-4F;
						z1 = z + 1.0E-4F;
					} else if (side == 1) {
						heightStart = heightAt11;
						heightEnd = heightAt01;
						x0 = x + 1 - 1.0E-4F;
						x1 = x + 1.0E-4F;
						z0 = z + 1 - 1.0E-4F;
						z1 = z + 1 - 0.001F;
					} else if (side == 2) {
						heightStart = heightAt01;
						heightEnd = heightAt00;
						x0 = x + 1.0E-4F;
						x1 = x + 1.0E-4F;
						z0 = z + 1 - 1.0E-4F;
						z1 = z + 1.0E-4F;
					} else {
						heightStart = heightAt10;
						heightEnd = heightAt11;
						x0 = x + 1 - 1.0E-4F;
						x1 = x + 1 - 1.0E-4F;
						z0 = z + 1.0E-4F;
						z1 = z + 1 - 1.0E-4F;
					}
					didRender = true;
					// vOff picks the upper or lower half of the icon by the parity of y, so each
					// side samples one quarter of the icon.
					float vOff = (y & 1) == 0 ? 0.0F : 0.5F;
					double uStart = texture.getSubIconU(uOff);
					double uEnd = texture.getSubIconU(0.5F + uOff);
					// Each top V is raised by half the fluid height above vBottom, so the texture
					// stretches with the height. For example, a height of 0.875 with vOff 0 gives
					// a V of 0.0625 at the top and 0.5 at the bottom.
					double vTop = texture.getSubIconV(0.5F - heightStart / 2.0F + vOff);
					double vOther = texture.getSubIconV(0.5F - heightEnd / 2.0F + vOff);
					double vBottom = texture.getSubIconV(0.5F + vOff);
					float brightness = 1.0F;
					// Side faces are lit from the neighbour they face and then darkened by the 0.8
					// or 0.6 shade.
					if (LightmapHelper.isLightmapEnabled()) {
						tessellator.setLightmapCoord(this.block.getLightmapCoord(renderBlocks.blockAccess, xB, yB, zB));
					} else {
						brightness = getBlockBrightness(renderBlocks.blockAccess, xB, yB, zB);
					}
					if (side < 2) {
						brightness *= sideNorthSouth;
					} else {
						brightness *= sideEastWest;
					}
					tessellator.setColorOpaque_F(sideTop * brightness * r, sideTop * brightness * g, sideTop * brightness * b);
					// Vertex order is start top, end top, end bottom, start bottom.
					tessellator.addVertexWithUV(x0, y + heightStart, z0, uStart, vTop);
					tessellator.addVertexWithUV(x1, y + heightEnd, z1, uEnd, vOther);
					tessellator.addVertexWithUV(x1, y, z1, uEnd, vBottom);
					tessellator.addVertexWithUV(x0, y, z0, uStart, vBottom);
				}
			}
			return didRender;
		}
	}

	@Override
	public boolean shouldItemRender3d() {
		return false;
	}
	
	/**
	 * A neighbour of this block's material hides the face, ice shows it, and the top face is
	 * always drawn. Any other case is decided by the superclass.
	 */
	@Override
	public boolean shouldSideBeRendered(WorldSource blockAccess, AABB bounds, int x, int y, int z, int side){
		Material material = blockAccess.getBlockMaterial(x, y, z);
		if (material == this.block.getMaterial()) {
			return false;
		} else if (material == Material.ice) {
			return true;
		} else if (side == Side.TOP.getId()) {
			return true;
		} else {
			return super.shouldSideBeRendered(blockAccess, bounds, x, y, z, side);
		}
	}

}
