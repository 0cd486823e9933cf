// Stand-in of the game host: read access to blocks, light and tile entities.
package net.minecraft.core.world;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.enums.LightLayer;

public interface WorldSource {
    int getBlockId(int x, int y, int z);

    int getBlockMetadata(int x, int y, int z);

    Block<?> getBlock(int x, int y, int z);

    Material getBlockMaterial(int x, int y, int z);

    int getSavedLightValue(LightLayer layer, int x, int y, int z);

    boolean isBlockNormalCube(int x, int y, int z);

    boolean isBlockOpaqueCube(int x, int y, int z);
}
