// Stand-in of the game host: fire, which burns flammable neighbours.
package net.minecraft.core.block;

import net.minecraft.core.block.material.Material;
import net.minecraft.core.world.WorldSource;

public class BlockLogicFire extends BlockLogic {
    public static boolean canBurn(WorldSource world, int x, int y, int z) {
        Material material = world.getBlockMaterial(x, y, z);
        return material == Material.wood || material == Material.leaves || material == Material.cloth;
    }
}
