// Stand-in of the game host: a count of one item with metadata (damage) and a tag.
package net.minecraft.core.item;

import com.mojang.nbt.CompoundTag;

import net.minecraft.core.block.Block;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

public class ItemStack {
    public int itemID;
    public int stackSize;
    private int metadata;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item.id, 1, 0);
    }

    public ItemStack(Item item, int count) {
        this(item.id, count, 0);
    }

    public ItemStack(int itemID, int count, int metadata) {
        this(itemID, count, metadata, null);
    }

    public ItemStack(int itemID, int count, int metadata, CompoundTag tag) {
        this.itemID = itemID;
        this.stackSize = count;
        this.metadata = metadata;
        this.tag = tag;
    }

    public Item getItem() {
        return itemID >= 0 && itemID < Item.itemsList.length ? Item.itemsList[itemID] : null;
    }

    public int getMetadata() {
        return metadata;
    }

    /** Wears a damageable stack; past its durability one item of the stack breaks. */
    public void damageItem(int amount, Entity entity) {
        if (!getItem().isDamageable()) return;
        metadata += amount;
        if (metadata > getItem().getMaxDamage()) {
            stackSize--;
            metadata = 0;
        }
    }

    public ItemStack useItemRightClick(World world, Player player) {
        return getItem().onUseItemRightClick(this, world, player);
    }

    public boolean useItem(Player player, World world, int x, int y, int z, Side side, double xPlaced, double yPlaced) {
        return getItem().onUseItemOnBlock(this, player, world, x, y, z, side, xPlaced, yPlaced);
    }

    public boolean beforeDestroyBlock(World world, int blockId, int x, int y, int z, Side side, Player player) {
        return getItem().beforeDestroyBlock(world, this, blockId, x, y, z, side, player);
    }

    public void onDestroyBlock(World world, int blockId, int x, int y, int z, Side side, Player player) {
        getItem().onBlockDestroyed(world, this, blockId, x, y, z, side, player);
    }

    public float getStrVsBlock(Block<?> block) {
        return getItem().getStrVsBlock(this, block);
    }

    public boolean hasCustomName() {
        return tag != null && tag.containsKey("name");
    }

    public String getCustomName() {
        return hasCustomName() ? tag.getString("name") : null;
    }

    public void setCustomName(String name) {
        if (tag == null) tag = new CompoundTag();
        tag.putString("name", name);
    }

    /** Colour of the custom name, as a text-formatting index. */
    public byte getDisplayColor() {
        return tag != null && tag.containsKey("color") ? tag.getByte("color") : 0;
    }

    public String getDisplayName() {
        return hasCustomName() ? getCustomName() : I18n.getInstance().translateNameKey(getItem().getKey());
    }
}
