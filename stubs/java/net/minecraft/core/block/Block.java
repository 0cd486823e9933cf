// Stand-in of the game host: a block type with its logic, registered by id.
package net.minecraft.core.block;

import java.util.function.Supplier;

import net.minecraft.client.render.LightmapHelper;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.data.tag.ITaggable;
import net.minecraft.core.data.tag.Tag;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.EntityItem;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.enums.EnumDropCause;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.phys.AABB;
import net.minecraft.core.world.World;
import net.minecraft.core.world.WorldSource;

public class Block<T extends BlockLogic> implements ITaggable<Block<?>> {
    private final String key;
    private final int id;
    private final Material material;
    private final T logic;
    private float hardness;
    private float blastResistance;
    private boolean solidRender = true;
    private double[] bounds = {0, 0, 0, 1, 1, 1};
    private Supplier<TileEntity> entitySupplier;

    public Block(String key, int id, Material material, T logic) {
        this.key = key;
        this.id = id;
        this.material = material;
        this.logic = logic;
        logic.block = this;
    }

    public Block<T> withHardness(float hardness) {
        this.hardness = hardness;
        this.blastResistance = hardness * 5.0F;
        return this;
    }

    public Block<T> withBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.bounds = new double[]{minX, minY, minZ, maxX, maxY, maxZ};
        return this;
    }

    public Block<T> notSolidRender() {
        this.solidRender = false;
        return this;
    }

    public Block<T> withEntity(Supplier<TileEntity> entitySupplier) {
        this.entitySupplier = entitySupplier;
        return this;
    }

    @SafeVarargs
    public final Block<T> withTags(Tag<Block<?>>... tags) {
        for (Tag<Block<?>> tag : tags) tag.tag(this);
        return this;
    }

    public int id() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public Material getMaterial() {
        return material;
    }

    public T getLogic() {
        return logic;
    }

    public float getHardness() {
        return hardness;
    }

    public float getBlastResistance(Entity exploder) {
        return blastResistance;
    }

    public Item asItem() {
        return Item.itemsList[id];
    }

    public boolean isSolidRender() {
        return solidRender;
    }

    public boolean canPlaceOnSurface() {
        return solidRender && material.isSolid();
    }

    public static boolean hasLogicClass(Block<?> block, Class<?> logicClass) {
        return block != null && logicClass.isInstance(block.getLogic());
    }

    /** A fresh box of the block's default bounds. */
    public AABB getBounds() {
        return new AABB(bounds[0], bounds[1], bounds[2], bounds[3], bounds[4], bounds[5]);
    }

    public AABB getBlockBoundsFromState(WorldSource world, int x, int y, int z) {
        return logic.getBlockBoundsFromState(world, x, y, z);
    }

    public int getLightmapCoord(WorldSource world, int x, int y, int z) {
        return LightmapHelper.getLightmapCoord(world.getSavedLightValue(LightLayer.Sky, x, y, z), world.getSavedLightValue(LightLayer.Block, x, y, z));
    }

    /** Fraction of the block mined per call: the held item's speed over hardness, 0 when unbreakable. */
    public float blockStrength(World world, int x, int y, int z, Side side, Player player) {
        // This stub never checks whether the player can harvest the block. The game lowers the
        // rate for a block the player cannot harvest, dividing by 100 instead of 30. Here the held
        // item's speed over hardness, divided by 30, is always the rate, so bare hands (speed 1)
        // on hardness 2 give 1/60 per call.
        if (hardness < 0.0F) return 0.0F;
        if (hardness == 0.0F) return 1.0F;
        ItemStack held = player.getCurrentEquippedItem();
        float speed = held == null ? 1.0F : held.getStrVsBlock(this);
        return speed / hardness / 30.0F;
    }

    public void onBlockDestroyedByPlayer(World world, int x, int y, int z, Side side, int meta, Player player, Item item) {
    }

    public void onBlockLeftClicked(World world, int x, int y, int z, Player player, Side side, double xHit, double yHit) {
    }

    public boolean onBlockRightClicked(World world, int x, int y, int z, Player player, Side side, double xHit, double yHit) {
        return logic.onBlockRightClicked(world, x, y, z, player, side, xHit, yHit);
    }

    /** The block's own stack, or nothing when it has no item. */
    public ItemStack[] getBreakResult(World world, EnumDropCause cause, int x, int y, int z, int meta, TileEntity tileEntity) {
        return asItem() == null ? null : new ItemStack[]{new ItemStack(id, 1, meta)};
    }

    public void harvestBlock(World world, Player player, int x, int y, int z, int meta, TileEntity tileEntity) {
        ItemStack[] drops = getBreakResult(world, EnumDropCause.PROPER_TOOL, x, y, z, meta, tileEntity);
        if (drops == null) return;
        for (ItemStack drop : drops) {
            world.entityJoinedWorld(new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, drop));
        }
    }

    /** Its tile entity goes with the block. */
    public void onBlockRemoved(World world, int x, int y, int z, int meta) {
        world.removeBlockEntity(x, y, z);
    }

    /** A block with a tile entity gets a new one. */
    public void onBlockPlacedByWorld(World world, int x, int y, int z) {
        if (entitySupplier != null) world.setBlockEntity(x, y, z, entitySupplier.get());
    }
}
