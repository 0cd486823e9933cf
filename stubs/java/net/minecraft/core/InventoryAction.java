// Stand-in of the game host: kinds of inventory clicks.
package net.minecraft.core;

public enum InventoryAction {
    CLICK_LEFT
}
