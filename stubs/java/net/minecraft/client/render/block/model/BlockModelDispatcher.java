// Stand-in of the game host: the model of each block; blocks without their own get BlockModelStandard.
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.client.util.dispatch.Dispatcher;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;

public class BlockModelDispatcher extends Dispatcher<Block<?>, BlockModel<?>> {
    private static BlockModelDispatcher instance;

    /** Made on first use; the instance is set before it is filled, as the slab model looks it up while built. */
    public static BlockModelDispatcher getInstance() {
        if (instance == null) {
            instance = new BlockModelDispatcher();
            instance.registerModels();
        }
        return instance;
    }

    @Override
    protected BlockModel<?> getDefault() {
        return null;
    }

    private void registerModels() {
        addDispatch(Blocks.DOOR_PLANKS_OAK, new BlockModelDoor<>(Blocks.DOOR_PLANKS_OAK).withTextures("minecraft:block/door_planks_oak/top", "minecraft:block/door_planks_oak/side"));
        addDispatch(Blocks.PISTON_MOVING, new BlockModelEmpty<>(Blocks.PISTON_MOVING));
        addDispatch(Blocks.FARMLAND_DIRT, new BlockModelFarmland<>(Blocks.FARMLAND_DIRT).withTextures("minecraft:block/dirt"));
        addDispatch(Blocks.FENCE_PLANKS_OAK, new BlockModelFence<>(Blocks.FENCE_PLANKS_OAK).withTextures("minecraft:block/planks_oak"));
        addDispatch(Blocks.FENCE_PLANKS_OAK_PAINTED, new BlockModelFencePainted<>(Blocks.FENCE_PLANKS_OAK_PAINTED));
        addDispatch(Blocks.FIRE, new BlockModelFire<>(Blocks.FIRE).withTextures("minecraft:block/fire"));
        addDispatch(Blocks.FLOWER_PURPLE, new BlockModelFlowerStackable<>(Blocks.FLOWER_PURPLE, "minecraft:block/flower_purple/"));
        addDispatch(Blocks.FLUID_WATER_FLOWING, new BlockModelFluid<>(Blocks.FLUID_WATER_FLOWING).withTextures("minecraft:block/water_still", "minecraft:block/water_flowing"));
        addDispatch(Blocks.FLUID_WATER_STILL, new BlockModelFluid<>(Blocks.FLUID_WATER_STILL).withTextures("minecraft:block/water_still", "minecraft:block/water_flowing").onRenderLayer(1));
        addDispatch(Blocks.FLUID_LAVA_FLOWING, new BlockModelFluid<>(Blocks.FLUID_LAVA_FLOWING).withTextures("minecraft:block/lava_still", "minecraft:block/lava_flowing"));
        addDispatch(Blocks.FLUID_LAVA_STILL, new BlockModelFluid<>(Blocks.FLUID_LAVA_STILL).withTextures("minecraft:block/lava_still", "minecraft:block/lava_flowing"));
        addDispatch(Blocks.ICE, new BlockModelIce<>(Blocks.ICE).withTextures("minecraft:block/ice").onRenderLayer(1));
        addDispatch(Blocks.GLASS, new BlockModelTransparent<>(Blocks.GLASS, false).withTextures("minecraft:block/glass"));
        addDispatch(Blocks.LADDER_OAK, new BlockModelLadder<>(Blocks.LADDER_OAK).withTextures("minecraft:block/ladder_oak"));
        addDispatch(Blocks.LAMP_IDLE, new BlockModelLamp<>(Blocks.LAMP_IDLE));
        addDispatch(Blocks.LAMP_ACTIVE, new BlockModelLamp<>(Blocks.LAMP_ACTIVE));
        addDispatch(Blocks.LANTERN_FIREFLY, new BlockModelLantern<>(Blocks.LANTERN_FIREFLY).withTextures("minecraft:block/lantern_firefly"));
        addDispatch(Blocks.LEAVES_OAK, new BlockModelLeaves<>(Blocks.LEAVES_OAK, "minecraft:block/leaves_oak"));
        String[] sensor = {"minecraft:block/motion_sensor/bottom", "minecraft:block/motion_sensor/top", "minecraft:block/motion_sensor/front", "minecraft:block/motion_sensor/back", "minecraft:block/motion_sensor/side", "minecraft:block/motion_sensor/side"};
        addDispatch(Blocks.MOTION_SENSOR_IDLE, new BlockModelMotionSensor(Blocks.MOTION_SENSOR_IDLE).withTextures(sensor));
        addDispatch(Blocks.MOTION_SENSOR_ACTIVE, new BlockModelMotionSensor(Blocks.MOTION_SENSOR_ACTIVE).withTextures(sensor));
        addDispatch(Blocks.PISTON_BASE, new BlockModelPiston<>(Blocks.PISTON_BASE, TextureRegistry.getTexture("minecraft:block/piston/face")).withTextures("minecraft:block/piston/face"));
        addDispatch(Blocks.PISTON_HEAD, new BlockModelPistonHead(Blocks.PISTON_HEAD, TextureRegistry.getTexture("minecraft:block/piston/side")));
        addDispatch(Blocks.PISTON_HEAD_STEEL, new BlockModelPistonHead(Blocks.PISTON_HEAD_STEEL, TextureRegistry.getTexture("minecraft:block/piston_steel/side")));
        addDispatch(Blocks.PLANKS_OAK_PAINTED, new BlockModelPlanksPainted<>(Blocks.PLANKS_OAK_PAINTED));
        addDispatch(Blocks.PORTAL_NETHER, new BlockModelPortal<>(Blocks.PORTAL_NETHER, "minecraft:block/portal_nether/"));
        addDispatch(Blocks.PORTAL_PARADISE, new BlockModelPortal<>(Blocks.PORTAL_PARADISE, "minecraft:block/portal_paradise/"));
        addDispatch(Blocks.PUMICE, new BlockModelPumice<>(Blocks.PUMICE).withTextures("minecraft:block/pumice"));
        String[] pumpkin = {"minecraft:block/pumpkin/bottom", "minecraft:block/pumpkin/top", "minecraft:block/pumpkin_redstone/front", "minecraft:block/pumpkin/side", "minecraft:block/pumpkin/side", "minecraft:block/pumpkin/side"};
        addDispatch(Blocks.PUMPKIN_REDSTONE, new BlockModelPumpkinRedstone<>(Blocks.PUMPKIN_REDSTONE).withTextures(pumpkin));
        addDispatch(Blocks.RAIL, new BlockModelRail<>(Blocks.RAIL).withTextures("minecraft:block/rail/straight"));
        addDispatch(Blocks.RAIL_POWERED, new BlockModelRail<>(Blocks.RAIL_POWERED).withTextures("minecraft:block/rail_powered/idle"));
        addDispatch(Blocks.RAIL_DETECTOR, new BlockModelRail<>(Blocks.RAIL_DETECTOR).withTextures("minecraft:block/rail_detector/idle"));
        addDispatch(Blocks.ROPE, new BlockModelRope<>(Blocks.ROPE).withTextures("minecraft:block/rope"));
        addDispatch(Blocks.DISPENSER_COBBLE_STONE, new BlockModelRotatable<>(Blocks.DISPENSER_COBBLE_STONE).withTextures("minecraft:block/dispenser/top", "minecraft:block/dispenser/top", "minecraft:block/dispenser/front", "minecraft:block/dispenser/side", "minecraft:block/dispenser/side", "minecraft:block/dispenser/side"));
        addDispatch(Blocks.SEAT, new BlockModelSeat<>(Blocks.SEAT).withTextures("minecraft:block/seat"));
        addDispatch(Blocks.SPIKES, new BlockModelSpikes<>(Blocks.SPIKES).withTextures("minecraft:block/spikes"));
        for (Block<?> block : Blocks.blocksList) {
            if (block != null && !dispatches.containsKey(block)) {
                addDispatch(block, new BlockModelStandard<>(block));
            }
        }
        // The slab copies its model block's textures, so it comes after that block's model.
        addDispatch(Blocks.SLAB_PLANKS_OAK, new BlockModelSlab<>(Blocks.SLAB_PLANKS_OAK));
    }
}
