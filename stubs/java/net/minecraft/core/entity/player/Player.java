// Stand-in of the game host: a player with inventory, gamemode and held object.
package net.minecraft.core.entity.player;

import java.util.UUID;

import com.mojang.nbt.CompoundTag;

import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.Mob;
import net.minecraft.core.enums.ArtType;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.player.gamemode.Gamemode;
import net.minecraft.core.util.helper.DamageType;
import net.minecraft.core.world.World;

public abstract class Player extends Mob {
    public String username;
    public UUID uuid;
    public final PlayerInventory inventory = new PlayerInventory();
    public final Container inventorySlots = new Container(inventory);
    public Container craftingInventory = inventorySlots;
    public Gamemode gamemode = Gamemode.survival;
    public boolean sneaking;
    public boolean isSwinging;
    public int score;
    public float sleepOffY;
    public float cameraVelocity, cameraVelocityOld, cameraPitch;
    protected TileEntity heldObject;
    public ArtType selectedArt;

    public Player(World world) {
        super(world);
        resetHeight();
    }

    @Override
    protected void resetHeight() {
        heightOffset = 1.62F;
    }

    public Gamemode getGamemode() {
        return gamemode;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public TileEntity getHeldObject() {
        return heldObject;
    }

    public void setHeldObject(TileEntity heldObject) {
        this.heldObject = heldObject;
    }

    public ItemStack getCurrentEquippedItem() {
        return inventory.getCurrentItem();
    }

    public void destroyCurrentEquippedItem() {
        inventory.mainInventory[inventory.getCurrentItemIndex()] = null;
    }

    public void swingItem() {
        isSwinging = true;
    }

    public boolean useCurrentItemOnEntity(Entity entity) {
        return entity.interact(this);
    }

    /** Hits the entity for one point plus the held item's attack bonus; a weapon wears on a hit. */
    public void attackTargetEntityWithCurrentItem(Entity entity) {
        ItemStack stack = getCurrentEquippedItem();
        int damage = stack == null ? 1 : stack.getItem().getDamageVsEntity(entity);
        if (entity.hurt(this, damage, DamageType.COMBAT) && stack != null) {
            stack.damageItem(1, this);
            if (stack.stackSize <= 0) destroyCurrentEquippedItem();
        }
    }

    public void setSelectedArt(ArtType art) {
        selectedArt = art;
    }

    public int getScore() {
        return score;
    }

    public void respawnPlayer() {
        health = getMaxHealth();
        removed = false;
    }

    /**
     * Both message methods have empty bodies in this stub, so no text ever reaches the player,
     * unlike the game, which shows the message to that player.
     */
    public void sendStatusMessage(String message) {
    }

    public void sendMessage(String message) {
    }

    public void setEquippedSlot(int slot, int itemID, int itemMeta, CompoundTag tag) {
    }
}
