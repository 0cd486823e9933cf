// Stand-in of the game host: draws an item stack's 16x16 icon in a GUI.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.core.item.ItemStack;

public class ItemElement {
    public ItemElement(Minecraft mc) {
    }

    public void render(ItemStack stack, int x, int y) {
        if (stack != null) {
            Screen.drawTexturedModalRect(x, y, 0, 0, 16, 16);
        }
    }
}
