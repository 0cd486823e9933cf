// Stand-in of the game host: a player's hotbar, main slots, armour and cursor stack.
package net.minecraft.core.entity.player;

import net.minecraft.core.item.ItemStack;

public class PlayerInventory {
    public final ItemStack[] mainInventory = new ItemStack[36];
    public final ItemStack[] armorInventory = new ItemStack[4];
    /** Hotbar slot in use (0-8). */
    public int currentItem;
    /** Stack held on the cursor while a container is open. */
    public ItemStack heldItem;

    public int getCurrentItemIndex() {
        return currentItem;
    }

    public ItemStack getCurrentItem() {
        return mainInventory[currentItem];
    }

    public ItemStack armorItemInSlot(int slot) {
        return armorInventory[slot];
    }

    /** Puts the stack into the first empty main slot; false when there is none. */
    public boolean addItemStackToInventory(ItemStack stack) {
        for (int i = 0; i < mainInventory.length; i++) {
            if (mainInventory[i] == null) {
                mainInventory[i] = stack;
                return true;
            }
        }
        return false;
    }
}
