// Stand-in of the game host: an item type, registered by id.
package net.minecraft.core.item;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.data.tag.ITaggable;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

public class Item implements ITaggable<Item> {
    /** Indexed by id: block items share their block's id, other items start at Blocks.blocksList.length. */
    public static final Item[] itemsList = new Item[Blocks.blocksList.length + 256];

    public final int id;
    private final String key;
    protected int maxStackSize = 64;
    protected int maxDamage = 0;

    public Item(String key, int id) {
        if (itemsList[id] != null) throw new IllegalArgumentException("Item id " + id + " is taken by " + itemsList[id].key);
        this.key = key;
        this.id = id;
        itemsList[id] = this;
    }

    public String getKey() {
        return key;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public Item setMaxDamage(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public int getItemStackLimit() {
        return maxStackSize;
    }

    public Item setMaxStackSize(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public boolean isDamageable() {
        return maxDamage > 0;
    }

    public ItemStack onUseItemRightClick(ItemStack stack, World world, Player player) {
        return stack;
    }

    public boolean onUseItemOnBlock(ItemStack stack, Player player, World world, int x, int y, int z, Side side, double xPlaced, double yPlaced) {
        return false;
    }

    public boolean beforeDestroyBlock(World world, ItemStack stack, int blockId, int x, int y, int z, Side side, Player player) {
        return true;
    }

    /** A damageable item wears by one for each block it breaks. */
    public void onBlockDestroyed(World world, ItemStack stack, int blockId, int x, int y, int z, Side side, Player player) {
        if (isDamageable()) stack.damageItem(1, player);
    }

    public float getStrVsBlock(ItemStack stack, Block<?> block) {
        return 1.0F;
    }

    public int getDamageVsEntity(Entity entity) {
        return 1;
    }
}
