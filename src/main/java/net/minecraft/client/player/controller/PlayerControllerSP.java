/*
 * Single-player controller that adds item wear and block drops around the shared block-breaking
 * logic. It reads the block's id, metadata and tile entity before the base class removes the
 * block, since removal erases them. Afterwards it tells the held item about the break and harvests
 * drops if the game mode allows. Finally it clears the held stack once the break has used it up.
 */
package net.minecraft.client.player.controller;

import net.minecraft.client.Minecraft;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.util.helper.Side;

public class PlayerControllerSP extends PlayerController {

    public PlayerControllerSP(Minecraft minecraft) {
        super(minecraft);
    }

    @Override
    public boolean destroyBlock(int x, int y, int z, Side side, Player player) {
        if (!player.getGamemode().canInteract()) {
            return false;
        }
        if(mc.thePlayer.getHeldObject() != null) {
            return false;
        }
        // Captured before the base call, because after removal the position holds block 0 and its
        // tile entity is gone.
        int id = mc.currentWorld.getBlockId(x, y, z);
        int meta = mc.currentWorld.getBlockMetadata(x, y, z);
        TileEntity tileEntity = mc.currentWorld.getBlockEntity(x, y, z);
        boolean removed = super.destroyBlock(x, y, z, side, player);
        ItemStack item = mc.thePlayer.getCurrentEquippedItem();
        if (item != null) {
            // The held item is told about the break even when removal failed.
            item.onDestroyBlock(mc.currentWorld, id, x, y, z, side, mc.thePlayer);
        }
        // Drops are harvested only when the block was really removed and the game mode drops
        // blocks on break, using the id and tile entity read beforehand.
        if (removed && mc.thePlayer.getGamemode().dropBlockOnBreak()) {
            Blocks.blocksList[id].harvestBlock(mc.currentWorld, mc.thePlayer, x, y, z, meta, tileEntity);
        }
        // A stack worn down to zero or below is removed from the player's hand.
        if (item != null && item.stackSize <= 0) {
            mc.thePlayer.destroyCurrentEquippedItem();
        }
        return removed;
    }

}
