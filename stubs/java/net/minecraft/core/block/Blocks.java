// Stand-in of the game host: every block, registered by id into blocksList.
package net.minecraft.core.block;

import net.minecraft.core.block.entity.TileEntityChest;
import net.minecraft.core.block.entity.TileEntitySign;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.block.piston.BlockLogicPistonBase;
import net.minecraft.core.block.piston.BlockLogicPistonHead;
import net.minecraft.core.block.tag.BlockTags;
import net.minecraft.core.item.block.ItemBlock;

public class Blocks {
    public static final Block<?>[] blocksList = new Block<?>[1024];
    private static int nextId = 1;
    private static boolean initialized = false;

    public static final Block<BlockLogic> STONE = register("stone", Material.stone, new BlockLogic()).withHardness(1.5F).withTags(BlockTags.MINEABLE_BY_PICKAXE);
    public static final Block<BlockLogic> GRASS = register("grass", Material.grass, new BlockLogic()).withHardness(0.6F).withTags(BlockTags.MINEABLE_BY_SHOVEL);
    public static final Block<BlockLogic> DIRT = register("dirt", Material.dirt, new BlockLogic()).withHardness(0.5F).withTags(BlockTags.MINEABLE_BY_SHOVEL);
    public static final Block<BlockLogic> SAND = register("sand", Material.sand, new BlockLogic()).withHardness(0.5F).withTags(BlockTags.MINEABLE_BY_SHOVEL);
    public static final Block<BlockLogic> COBBLE_STONE = register("cobble.stone", Material.stone, new BlockLogic()).withHardness(2.0F).withTags(BlockTags.MINEABLE_BY_PICKAXE);
    public static final Block<BlockLogic> PLANKS_OAK = register("planks.oak", Material.wood, new BlockLogic()).withHardness(2.0F).withTags(BlockTags.MINEABLE_BY_AXE);
    public static final Block<BlockLogic> PLANKS_OAK_PAINTED = register("planks.oak.painted", Material.wood, new BlockLogic()).withHardness(2.0F).withTags(BlockTags.MINEABLE_BY_AXE);
    public static final Block<BlockLogic> LEAVES_OAK = register("leaves.oak", Material.leaves, new BlockLogic()).withHardness(0.2F).notSolidRender();
    public static final Block<BlockLogic> GLASS = register("glass", Material.glass, new BlockLogic()).withHardness(0.3F).notSolidRender();
    public static final Block<BlockLogic> ICE = register("ice", Material.ice, new BlockLogic()).withHardness(0.5F).notSolidRender().withTags(BlockTags.MINEABLE_BY_PICKAXE);
    public static final Block<BlockLogic> GLOWSTONE = register("glowstone", Material.glass, new BlockLogic()).withHardness(0.3F);
    public static final Block<BlockLogic> PUMICE = register("pumice", Material.stone, new BlockLogic()).withHardness(1.0F).withTags(BlockTags.MINEABLE_BY_PICKAXE);
    public static final Block<BlockLogic> DISPENSER_COBBLE_STONE = register("dispenser.cobble.stone", Material.stone, new BlockLogic()).withHardness(3.5F).withTags(BlockTags.MINEABLE_BY_PICKAXE);
    public static final Block<BlockLogic> FURNACE_STONE_IDLE = register("furnace.stone.idle", Material.stone, new BlockLogic()).withHardness(3.5F).withTags(BlockTags.MINEABLE_BY_PICKAXE);
    public static final Block<BlockLogic> FURNACE_STONE_ACTIVE = register("furnace.stone.active", Material.stone, new BlockLogic()).withHardness(3.5F).withTags(BlockTags.MINEABLE_BY_PICKAXE);
    public static final Block<BlockLogic> PUMPKIN_CARVED_ACTIVE = register("pumpkin.carved.active", Material.wood, new BlockLogic()).withHardness(1.0F);
    public static final Block<BlockLogic> PUMPKIN_REDSTONE = register("pumpkin.redstone", Material.wood, new BlockLogic()).withHardness(1.0F);
    public static final Block<BlockLogic> MOBSPAWNER = register("mobspawner", Material.metal, new BlockLogic()).withHardness(5.0F).notSolidRender().withTags(BlockTags.MINEABLE_BY_PICKAXE);
    public static final Block<BlockLogic> JAR_GLASS = register("jar.glass", Material.glass, new BlockLogic()).withHardness(0.3F).notSolidRender().withBounds(0.25, 0, 0.25, 0.75, 0.625, 0.75);
    public static final Block<BlockLogic> TORCH_COAL = register("torch.coal", Material.decoration, new BlockLogic()).notSolidRender().withBounds(0.4, 0, 0.4, 0.6, 0.6, 0.6);
    public static final Block<BlockLogic> TORCH_REDSTONE_ACTIVE = register("torch.redstone.active", Material.decoration, new BlockLogic()).notSolidRender().withBounds(0.4, 0, 0.4, 0.6, 0.6, 0.6);
    public static final Block<BlockLogic> LADDER_OAK = register("ladder.oak", Material.decoration, new BlockLogic()).withHardness(0.4F).notSolidRender();
    public static final Block<BlockLogic> SEAT = register("seat", Material.wood, new BlockLogic()).withHardness(1.0F).notSolidRender().withBounds(0, 0, 0, 1, 0.5, 1);
    public static final Block<BlockLogicChest> CHEST_PLANKS_OAK = register("chest.planks.oak", Material.wood, new BlockLogicChest()).withHardness(2.5F).withEntity(TileEntityChest::new).withTags(BlockTags.MINEABLE_BY_AXE);
    public static final Block<BlockLogicChest> CHEST_PLANKS_OAK_PAINTED = register("chest.planks.oak.painted", Material.wood, new BlockLogicChest()).withHardness(2.5F).withEntity(TileEntityChest::new).withTags(BlockTags.MINEABLE_BY_AXE);
    public static final Block<BlockLogic> SIGN_POST_PLANKS_OAK = register("sign.post.planks.oak", Material.wood, new BlockLogic()).withHardness(1.0F).notSolidRender().withEntity(TileEntitySign::new);
    public static final Block<BlockLogic> SIGN_WALL_PLANKS_OAK = register("sign.wall.planks.oak", Material.wood, new BlockLogic()).withHardness(1.0F).notSolidRender().withEntity(TileEntitySign::new);
    public static final Block<BlockLogicDoor> DOOR_PLANKS_OAK = register("door.planks.oak", Material.wood, new BlockLogicDoor()).withHardness(3.0F).notSolidRender().withTags(BlockTags.MINEABLE_BY_AXE);
    public static final Block<BlockLogicFarmland> FARMLAND_DIRT = register("farmland.dirt", Material.dirt, new BlockLogicFarmland()).withHardness(0.6F).notSolidRender().withBounds(0, 0, 0, 1, 0.9375, 1).withTags(BlockTags.MINEABLE_BY_SHOVEL);
    public static final Block<BlockLogicFence> FENCE_PLANKS_OAK = register("fence.planks.oak", Material.wood, new BlockLogicFence()).withHardness(2.0F).notSolidRender().withTags(BlockTags.MINEABLE_BY_AXE, BlockTags.CAN_HANG_OFF);
    public static final Block<BlockLogicFence> FENCE_PLANKS_OAK_PAINTED = register("fence.planks.oak.painted", Material.wood, new BlockLogicFence()).withHardness(2.0F).notSolidRender().withTags(BlockTags.MINEABLE_BY_AXE, BlockTags.CAN_HANG_OFF);
    public static final Block<BlockLogicFire> FIRE = register("fire", Material.fire, new BlockLogicFire()).notSolidRender();
    public static final Block<BlockLogicFlowerStackable> FLOWER_PURPLE = register("flower.purple", Material.plant, new BlockLogicFlowerStackable()).notSolidRender();
    public static final Block<BlockLogicFluid> FLUID_WATER_FLOWING = register("fluid.water.flowing", Material.water, new BlockLogicFluid()).withHardness(100.0F).notSolidRender();
    public static final Block<BlockLogicFluid> FLUID_WATER_STILL = register("fluid.water.still", Material.water, new BlockLogicFluid()).withHardness(100.0F).notSolidRender();
    public static final Block<BlockLogicFluid> FLUID_LAVA_FLOWING = register("fluid.lava.flowing", Material.lava, new BlockLogicFluid()).withHardness(100.0F).notSolidRender();
    public static final Block<BlockLogicFluid> FLUID_LAVA_STILL = register("fluid.lava.still", Material.lava, new BlockLogicFluid()).withHardness(100.0F).notSolidRender();
    public static final Block<BlockLogicLamp> LAMP_IDLE = register("lamp.idle", Material.glass, new BlockLogicLamp(false)).withHardness(0.5F);
    public static final Block<BlockLogicLamp> LAMP_ACTIVE = register("lamp.active", Material.glass, new BlockLogicLamp(true)).withHardness(0.5F);
    public static final Block<BlockLogicLanternFirefly> LANTERN_FIREFLY = register("lantern.firefly", Material.decoration, new BlockLogicLanternFirefly()).withHardness(0.5F).notSolidRender();
    public static final Block<BlockLogicMotionSensor> MOTION_SENSOR_IDLE = register("motion.sensor.idle", Material.stone, new BlockLogicMotionSensor(false)).withHardness(1.5F).withTags(BlockTags.MINEABLE_BY_PICKAXE);
    public static final Block<BlockLogicMotionSensor> MOTION_SENSOR_ACTIVE = register("motion.sensor.active", Material.stone, new BlockLogicMotionSensor(true)).withHardness(1.5F).withTags(BlockTags.MINEABLE_BY_PICKAXE);
    public static final Block<BlockLogicPistonBase> PISTON_BASE = register("piston.base", Material.stone, new BlockLogicPistonBase()).withHardness(0.5F).notSolidRender();
    public static final Block<BlockLogicPistonHead> PISTON_HEAD = register("piston.head", Material.stone, new BlockLogicPistonHead()).withHardness(0.5F).notSolidRender();
    public static final Block<BlockLogicPistonHead> PISTON_HEAD_STEEL = register("piston.head.steel", Material.metal, new BlockLogicPistonHead()).withHardness(5.0F).notSolidRender();
    public static final Block<BlockLogic> PISTON_MOVING = register("piston.moving", Material.stone, new BlockLogic()).withHardness(-1.0F).notSolidRender();
    public static final Block<BlockLogicPortal> PORTAL_NETHER = register("portal.nether", Material.portal, new BlockLogicPortal()).withHardness(-1.0F).notSolidRender();
    public static final Block<BlockLogicPortal> PORTAL_PARADISE = register("portal.paradise", Material.portal, new BlockLogicPortal()).withHardness(-1.0F).notSolidRender();
    public static final Block<BlockLogicRail> RAIL = register("rail", Material.decoration, new BlockLogicRail(false)).withHardness(0.7F).notSolidRender().withBounds(0, 0, 0, 1, 0.125, 1);
    public static final Block<BlockLogicRail> RAIL_POWERED = register("rail.powered", Material.decoration, new BlockLogicRail(true)).withHardness(0.7F).notSolidRender().withBounds(0, 0, 0, 1, 0.125, 1);
    public static final Block<BlockLogicRail> RAIL_DETECTOR = register("rail.detector", Material.decoration, new BlockLogicRail(true)).withHardness(0.7F).notSolidRender().withBounds(0, 0, 0, 1, 0.125, 1);
    public static final Block<BlockLogicRope> ROPE = register("rope", Material.cloth, new BlockLogicRope()).withHardness(0.2F).notSolidRender().withBounds(0.4375, 0, 0.4375, 0.5625, 1, 0.5625);
    public static final Block<BlockLogicSlab> SLAB_PLANKS_OAK = register("slab.planks.oak", Material.wood, new BlockLogicSlab(PLANKS_OAK, 0)).withHardness(2.0F).notSolidRender().withBounds(0, 0, 0, 1, 0.5, 1).withTags(BlockTags.MINEABLE_BY_AXE);
    public static final Block<BlockLogicSpikes> SPIKES = register("spikes", Material.metal, new BlockLogicSpikes()).withHardness(2.0F).notSolidRender().withTags(BlockTags.MINEABLE_BY_PICKAXE);

    private static <T extends BlockLogic> Block<T> register(String name, Material material, T logic) {
        // Ids here follow the order the fields are declared, starting at 1, whereas the game gives
        // each block its own fixed id, so moving or adding a field above shifts every id after it.
        Block<T> block = new Block<>("tile." + name, nextId++, material, logic);
        blocksList[block.id()] = block;
        return block;
    }

    /** Gives every block its item; calling it again does nothing. */
    public static void init() {
        if (initialized) return;
        initialized = true;
        for (Block<?> block : blocksList) {
            if (block != null) new ItemBlock(block);
        }
    }

    public static Block<?> getBlock(int id) {
        return id > 0 && id < blocksList.length ? blocksList[id] : null;
    }
}
