/*
 * Picks farmland textures from the metadata wetness and fertilizer flags, and hides side faces
 * against other farmland. The five textures are looked up once per model instance. The top chooses
 * one of four combinations, while any wet non-top side uses the mud texture.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.block.BlockLogicFarmland;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.phys.AABB;
import net.minecraft.core.world.WorldSource;

public class BlockModelFarmland<T extends BlockLogic> extends BlockModelStandard<T> {
    protected IconCoordinate topWet = TextureRegistry.getTexture("minecraft:block/farmland/wet_top");
    protected IconCoordinate topWetFertilized = TextureRegistry.getTexture("minecraft:block/farmland/wet_fertilized_top");
    protected IconCoordinate topDry = TextureRegistry.getTexture("minecraft:block/farmland/dry_top");
    protected IconCoordinate topDryFertilized = TextureRegistry.getTexture("minecraft:block/farmland/dry_fertilized_top");
    protected IconCoordinate mud = TextureRegistry.getTexture("minecraft:block/farmland/wet");

    public BlockModelFarmland(Block<T> block) {
        super(block);
    }

    @Override
    public IconCoordinate getBlockTextureFromSideAndMetadata(Side side, int data) {
        boolean isWet = BlockLogicFarmland.isWet(data);
        boolean isFertilized = BlockLogicFarmland.isFertilized(data);

        // Wet-and-fertilized is checked first, so a block with both flags gets the combined
        // texture rather than either single one.
        if(side == Side.TOP){
            if(isWet && isFertilized)
                return topWetFertilized;
            if(isWet)
                return topWet;
            if(isFertilized)
                return topDryFertilized;
            return topDry;
        } else {
            // Wetness applies to every non-top side, the bottom included. Dry sides fall back to
            // the per-side atlas entries.
            if(isWet) {
                return mud;
            } else {
                return atlasIndices[side.getId()];
            }
        }
    }

    @Override
    public boolean shouldSideBeRendered(WorldSource blockAccess, AABB bounds, int x, int y, int z, int side) {
        // For side indices 2 and up, the face is skipped when the block at the given coordinates
        // has this block's id. Indices 0 and 1 always go to the standard check.
        if ( side >= 2 && blockAccess.getBlockId(x, y, z) == this.block.id() )
            return false;

        return super.shouldSideBeRendered(blockAccess, bounds, x, y, z, side);
    }
}
