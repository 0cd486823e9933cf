// Stand-in of the game host: camera queries against the world.
package net.minecraft.client.render.camera;

import net.minecraft.core.block.material.Material;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.World;

public class CameraUtil {
    /** True when the block at the camera's eye is of the given material. */
    public static boolean isUnderLiquid(ICamera camera, World world, Material material, float partialTick) {
        int x = MathHelper.floor(camera.getX(partialTick));
        int y = MathHelper.floor(camera.getY(partialTick));
        int z = MathHelper.floor(camera.getZ(partialTick));
        return world.getBlockMaterial(x, y, z) == material;
    }
}
