/*
 * Drives the local player's world interactions: mining a block over several calls, using items on
 * blocks and entities, picking up and placing carried tile entities, and forwarding inventory
 * clicks. Mining state (damage so far, sound and hit delays, swing cooldown, target coordinates)
 * is shared by startDestroyBlock, continueDestroyBlock, stopDestroyBlock, tick and render.
 * continueDestroyBlock adds damage on each call, tick copies currentDamage into previousDamage,
 * and render interpolates between the two. The packet and sync hooks are empty here, so subclasses
 * can add network behaviour without changing the mining logic.
 */
package net.minecraft.client.player.controller;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.core.InventoryAction;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.enums.ArtType;
import net.minecraft.core.enums.EnumBlockSoundEffectType;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.tag.ItemTags;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

public abstract class PlayerController {
    
    /**
     * Fraction of the target block mined so far; the block breaks once this goes above 1.0.
     */
    protected float currentDamage;
    /**
     * Value of currentDamage at the last tick, used only for interpolation in render.
     */
    protected float previousDamage;
    /**
     * Calls of playDigSound remaining before the next dig sound is played.
     */
    protected int soundDelay;
    /**
     * Set to 5 by each swing and counted down in tick; a non-forced swing is refused while it is
     * above zero.
     */
    protected int swingCooldown = 0;
    /**
     * Number of continueDestroyBlock calls to skip after a block breaks, so a held button does not
     * break the next block at once.
     */
    protected int blockHitDelay;
    /**
     * Coordinates of the block being mined, all null when nothing is targeted; boxed so that null
     * can mean no target.
     */
    protected Integer miningX, miningY, miningZ;

    protected final Minecraft mc;

    public PlayerController(Minecraft minecraft) {
        this.mc = minecraft;
    }

    public void startDestroyBlock(int x, int y, int z, Side side, double xHit, double yHit, boolean repeat) {
        // Nothing is mined while the player carries an object.
        if(mc.thePlayer.getHeldObject() != null) {
            return;
        }
        if (!mc.thePlayer.getGamemode().canInteract()) {
            return;
        }
        // instant mine
        if (!mc.thePlayer.getGamemode().doBlockBreakingAnim()) {
            // force the swing even while the swing cooldown is running
            swingItem(true);

            ItemStack item = mc.thePlayer.getCurrentEquippedItem();

            // Items with the PREVENT_CREATIVE_MINING tag still swing but never break a block this
            // way.
            if(item != null && item.getItem().hasTag(ItemTags.PREVENT_CREATIVE_MINING)) {
                return;
            }

            destroyBlock(x, y, z, side, mc.thePlayer);
            sendStartDigPacket(x, y, z, side, xHit, yHit);
            return;
        }
        Block<?> mineBlock = Blocks.getBlock(mc.currentWorld.getBlockId(x, y, z));
        if (mineBlock != null) {
            float mineStrength = mineBlock.blockStrength(mc.currentWorld, x, y, z, side, mc.thePlayer);
            // Only blocks that need more than one call are hit here; a strength of 1.0 or more is
            // left for continueDestroyBlock, which breaks it on its first call, and a repeated
            // start sends nothing.
            if (mineStrength < 1.0F && !repeat) {
                sendStartDigPacket(x, y, z, side, xHit, yHit);
                hitBlock(x, y, z, side, xHit, yHit);
            }
        }
    }

    public void continueDestroyBlock(int x, int y, int z, Side side, double xHit, double yHit) {
        if (!mc.thePlayer.getGamemode().doBlockBreakingAnim()) {
            return;
        }
        if (!mc.thePlayer.getGamemode().canInteract()) {
            return;
        }
        if(mc.thePlayer.getHeldObject() != null) {
            return;
        }

        // always swing the held item
        swingItem(false);
        // Each skipped call uses up one step of the delay set after the previous break.
        if (blockHitDelay > 0) {
            blockHitDelay--;
            return;
        }
        Block<?> mineBlock = Blocks.getBlock(mc.currentWorld.getBlockId(x, y, z));
        // An empty or unknown block clears the progress, so damage does not carry over to a block
        // placed there later.
        if (mineBlock == null) {
            currentDamage = 0.0F;
            previousDamage = 0.0F;
            soundDelay = 0;
            return;
        }
        syncCurrentPlayItem();
        float mineStrength = mineBlock.blockStrength(mc.currentWorld, x, y, z, side, mc.thePlayer);
        // Strength of 1.0 or more breaks the block in one call, followed by a single skipped call.
        if (mineStrength >= 1.0F) {
            setMineBlock(x, y, z);
            destroyBlock(x, y, z, side, mc.thePlayer);
            sendStartDigPacket(x, y, z, side, xHit, yHit);
            currentDamage = 0.0F;
            previousDamage = 0.0F;
            soundDelay = 0;
            blockHitDelay = 1;
        } else {
            // Changing target restarts progress from zero and tells the hooks that a new dig has
            // started.
            if (!isMiningBlock(x, y, z)) {
                sendStartDigPacket(x, y, z, side, xHit, yHit);
                currentDamage = 0.0F;
                previousDamage = 0.0F;
                setMineBlock(x, y, z);
            }
            mc.particleEngine.crack(x, y, z, side);
            
            playDigSound(mineBlock, x, y, z);
            // Damage grows by the block's strength on each call: with strength 0.25 it reaches 1.0
            // after four calls, which is not above 1.0, so the block breaks on the fifth call at
            // 1.25.
            currentDamage += mineStrength;
            if (currentDamage > 1.0F) {
                destroyBlock(x, y, z, side, mc.thePlayer);
                sendDestroyBlockPacket(x, y, z, side, xHit, yHit);
                currentDamage = 0.0F;
                previousDamage = 0.0F;
                soundDelay = 0;
                int newBlockHitDelay;
                // Faster-breaking blocks get a shorter pause: strength 0.6 gives 2 skipped calls,
                // 0.45 gives 3, 0.35 gives 4, and 0.25 gives 5.
                if(mineStrength > 0.5f) {
                    newBlockHitDelay = 2;
                } else if(mineStrength > 0.4f) {
                    newBlockHitDelay = 3;
                } else if(mineStrength > 0.3f) {
                    newBlockHitDelay = 4;
                } else {
                    newBlockHitDelay = 5;
                }

                blockHitDelay = newBlockHitDelay;
            }
        }
    }

    /**
     * Returns whether a swing happened; force ignores the cooldown but still restarts it at 5.
     */
    public boolean swingItem(boolean force) {
        if (swingCooldown != 0 && !force) {
            return false;
        }
        mc.thePlayer.swingItem();
        swingCooldown = 5;
        return true;
    }

    public boolean destroyBlock(int x, int y, int z, Side side, Player player) {
        if (!player.getGamemode().canInteract()) {
            return false;
        }
        if(mc.thePlayer.getHeldObject() != null) {
            return false;
        }
        // The mining target is cleared before any check that could fail, so a refused break still
        // ends the current dig.
        setMineBlock(null, null, null);
        World world = mc.currentWorld;
        Block<?> block = Blocks.getBlock(world.getBlockId(x, y, z));
        if (block == null) {
            return false;
        } else {
            Item heldItem = null;
            ItemStack heldItemStack = player.getCurrentEquippedItem();
            if (heldItemStack != null) {
                // The held stack may veto the break, and in that case the block is left untouched.
                if (!heldItemStack.beforeDestroyBlock(world, block.id(), x, y, z, side, player)) {
                    return false;
                }
                heldItem = heldItemStack.getItem();
            }
            world.playBlockEvent(2001, x, y, z, block.id());
            // Metadata is read before the block is set to 0, because removal erases it and the
            // destroy callback needs it.
            int meta = world.getBlockMetadata(x, y, z);
            boolean removed = world.setBlockWithNotify(x, y, z, 0);
            // The block's destroy callback runs only when removal really changed the world.
            if (removed) {
                block.onBlockDestroyedByPlayer(world, x, y, z, side, meta, player, heldItem);
            }
            return removed;
        }
    }

    public void stopDestroyBlock(boolean leftClickDown) {
        // Releasing the button drops all progress, and the hit delay still counts down here so it
        // can run out without mining calls.
        currentDamage = 0.0F;
        previousDamage = 0.0F;
        soundDelay = 0;
        if (blockHitDelay > 0) {
            blockHitDelay--;
        }
    }

    protected void hitBlock(int x, int y, int z, Side side, double xHit, double yHit) {
        if (!mc.thePlayer.getGamemode().canInteract()) {
            return;
        }
        if(mc.thePlayer.getHeldObject() != null) {
            return;
        }
        mc.currentWorld.onBlockHit(mc.thePlayer, x, y, z, side);
        Block<?> block = Blocks.getBlock(mc.currentWorld.getBlockId(x, y, z));
        if (block != null) {
            block.onBlockLeftClicked(mc.currentWorld, x, y, z, mc.thePlayer, side, xHit, yHit);
        }
    }

    private boolean isMiningBlock(int x, int y, int z) {
        // Each null check comes before its comparison, because comparing a null Integer with an
        // int would throw while unboxing.
        return miningX != null && miningX == x &&
                miningY != null && miningY == y &&
                miningZ != null && miningZ == z;
    }

    private void setMineBlock(Integer x, Integer y, Integer z) {
        miningX = x;
        miningY = y;
        miningZ = z;
    }

    public void render(float partialTick) {
        if (currentDamage <= 0.0F) {
            mc.hudIngame.damageGuiPartialTime = 0;
            mc.renderGlobal.damagePartialTime = 0;
        } else {
            // Blends the last two tick values, so with previous 0.2, current 0.4 and partialTick
            // 0.5 the overlay shows 0.3.
            float damage = previousDamage + (currentDamage - previousDamage) * partialTick;
            mc.hudIngame.damageGuiPartialTime = damage;
            mc.renderGlobal.damagePartialTime = damage;
        }
    }

    public float getBlockReachDistance() {
        return mc.thePlayer.getGamemode().getBlockReachDistance();
    }

    public float getEntityReachDistance() {
        return mc.thePlayer.getGamemode().getEntityReachDistance();
    }

    public boolean useItem(Player player, World world, ItemStack stack) {
        if (!player.getGamemode().canInteract()) {
            return false;
        }
        // The size is saved first because the use call may shrink the same stack object in place.
        int prevStackSize = stack.stackSize;
        ItemStack newItemStack = stack.useItemRightClick(world, player);
        // A new stack object or a changed count means the use did something, and the result
        // replaces the selected hotbar slot; a null result is caught by the first test, so its
        // size is never read.
        if (newItemStack != stack || newItemStack.stackSize != prevStackSize) {
            player.inventory.mainInventory[player.inventory.getCurrentItemIndex()] = newItemStack;
            // An emptied or used-up stack leaves the slot empty instead of holding a zero-size
            // stack.
            if (newItemStack == null || newItemStack.stackSize <= 0) {
                player.inventory.mainInventory[player.inventory.getCurrentItemIndex()] = null;
            }
            return true;
        } else {
            return false;
        }
    }

    public void initPlayer(Player player) {
        player.yRot = -180F;
    }

    public void tick() {
        if (swingCooldown > 0) {
            swingCooldown--;
        }
        // previousDamage is copied after any sync and before the next mining calls, so render
        // always interpolates from the last tick's value.
        syncCurrentPlayItem();
        previousDamage = currentDamage;
        mc.sndManager.tick();
    }

    /**
     * returns true if the player can be hurt by a player
     */
    public boolean canHurtPlayer() {
        return true;
    }

    public void adjustPlayer(Player player) {}

    public boolean useItemOn(Player player, World world, ItemStack itemstack, int blockX, int blockY, int blockZ, Side side, double xPlaced, double yPlaced) {
        if(!player.getGamemode().canInteract()) {
            return false;
        }
        int blockId = world.getBlockId(blockX, blockY, blockZ);

        if (player.getHeldObject() == null) {
            // Sneaking with an empty hand picks up a carriable tile entity before the block's own
            // right-click can run.
            if (player.isSneaking() && itemstack == null) {
                TileEntity tileEntity = world.getBlockEntity(blockX, blockY, blockZ);

                if (tileEntity != null && tileEntity.canBeCarried(world, player)) {
                    player.setHeldObject(tileEntity.pickup(world, player));
                    return true;
                }
            }
            // The block's right-click handler runs unless the player sneaks while holding an item,
            // and the item is used only when the block did not handle the click.
            if ((!player.isSneaking() || itemstack == null)
                    && blockId > 0
                    && Blocks.blocksList[blockId].onBlockRightClicked(world, blockX, blockY, blockZ, player, side, xPlaced, yPlaced)) {
                return true;
            } else {
                if (itemstack == null) {
                    return false;
                } else {
                    return itemstack.useItem(player, world, blockX, blockY, blockZ, side, xPlaced, yPlaced);
                }
            }
        }

        // With an object carried, a non-sneaking click on a block that handles right-clicks takes
        // priority over placing it.
        if (!player.isSneaking() && blockId > 0 && Blocks.blocksList[blockId].onBlockRightClicked(world, blockX, blockY, blockZ, player, side, xPlaced, yPlaced)) {
            return true;
        } else {
            // The carried object is cleared only if placement succeeded, so a failed placement
            // keeps it in the player's hands.
            boolean didPlace = player.getHeldObject().tryPlace(world, player, blockX, blockY, blockZ, side, xPlaced, yPlaced);
            if(didPlace) {
                player.setHeldObject(null);
            }

            return didPlace;
        }
    }

    public Player createPlayer(World world) {
        return new PlayerLocal(mc, world, mc.session, world.dimension.id);
    }

    public boolean interact(Player player, Entity entity) {
        if (!player.getGamemode().canInteract()) {
            return false;
        }
        return player.useCurrentItemOnEntity(entity);
    }

    public void attack(Player player, Entity entity) {
        if (!player.getGamemode().canInteract()) {
            return;
        }
        player.attackTargetEntityWithCurrentItem(entity);
    }

    public ItemStack handleInventoryMouseClick(int windowId, InventoryAction action, int[] args, Player player) {
        // The window id is ignored here, and the click goes to whatever container the player has
        // open.
        return player.craftingInventory.clicked(action, args, player);
    }

    public void handleCloseInventory(int windowId, Player player) {
        player.craftingInventory.onCraftGuiClosed(player);
        // Closing any container returns the player to their own inventory container.
        player.craftingInventory = player.inventorySlots;
    }

    public void playDigSound(Block<?> block, int x, int y, int z) {
        // Plays at the block centre on every fourth call: a sound sets the delay to 3, then three
        // calls count it down to 0 before the next sound.
        if (soundDelay <= 0) {
            mc.currentWorld.playBlockSoundEffect(null, x + 0.5F, y + 0.5F, z + 0.5F, block, EnumBlockSoundEffectType.DIG);
            soundDelay = 3;
        } else {
            soundDelay--;
        }
    }

    /**
     * Hooks left empty here, so single-player use works without a network connection; the mining
     * code calls them at the points where state would need to be sent.
     */
    protected void syncCurrentPlayItem() {
    }

    public void sendStartDigPacket(int x, int y, int z, Side side, double xHit, double yHit) {
    }

    public void sendDestroyBlockPacket(int x, int y, int z, Side side, double xHit, double yHit) {
    }

    public void initWorld(World world) {
    }

    public void setPaintingType(ArtType art) {
        mc.thePlayer.setSelectedArt(art);
    }

}
