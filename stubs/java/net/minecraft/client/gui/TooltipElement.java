// Stand-in of the game host: the tooltip helper a screen holds.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class TooltipElement {
    public TooltipElement(Minecraft mc) {
    }
}
