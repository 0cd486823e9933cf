// Stand-in of the game host: an open inventory window; this one shows the player's own slots.
package net.minecraft.core.entity.player;

import net.minecraft.core.InventoryAction;
import net.minecraft.core.item.ItemStack;

public class Container {
    protected final PlayerInventory inventory;

    public Container(PlayerInventory inventory) {
        this.inventory = inventory;
    }

    /** Slots 0-35 are the main inventory, 36-39 the armour. */
    public ItemStack getSlot(int slot) {
        return slot < 36 ? inventory.mainInventory[slot] : inventory.armorInventory[slot - 36];
    }

    public void setSlot(int slot, ItemStack stack) {
        if (slot < 36) inventory.mainInventory[slot] = stack;
        else inventory.armorInventory[slot - 36] = stack;
    }

    public int getSlotCount() {
        return 40;
    }

    /** A click on slot args[0] swaps the cursor stack with the slot's; returns the stack now on the cursor. */
    public ItemStack clicked(InventoryAction action, int[] args, Player player) {
        if (args == null || args.length == 0 || args[0] < 0 || args[0] >= getSlotCount()) return null;
        ItemStack inSlot = getSlot(args[0]);
        setSlot(args[0], inventory.heldItem);
        inventory.heldItem = inSlot;
        return inSlot;
    }

    /** Returns the cursor stack to the inventory when the window closes. */
    public void onCraftGuiClosed(Player player) {
        if (inventory.heldItem != null && inventory.addItemStackToInventory(inventory.heldItem)) {
            inventory.heldItem = null;
        }
    }
}
