/*
 * Textures painted plank blocks by colour: a shared table holds one texture per dye colour, and
 * the metadata picks the entry, whatever the side.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.util.helper.DyeColor;
import net.minecraft.core.util.helper.Side;

public class BlockModelPlanksPainted<T extends BlockLogic> extends BlockModelStandard<T> {
    /**
     * Indexed by each dye colour's blockMeta and filled once when the class loads; a slot no
     * colour maps to stays null.
     */
    public static final IconCoordinate[] texCoords = new IconCoordinate[16];

    static {
        for (DyeColor c : DyeColor.blockOrderedColors()) {
            texCoords[c.blockMeta] = TextureRegistry.getTexture("minecraft:block/planks/" + c.colorID);
        }
    }

    public BlockModelPlanksPainted(Block<T> block) {
        super(block);
    }

    @Override
    public IconCoordinate getBlockTextureFromSideAndMetadata(Side side, int meta) {
        // Masking keeps the index within 0..15, so metadata 18 reads slot 2.
        return texCoords[meta & 15];
    }
}
