/*
 * A fixed-height popup row that draws one line of text centred across the component's width, using
 * the client font captured at construction; the height of 12 is what the popup layout reserves for
 * it.
 */
package net.minecraft.client.gui.popup;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.Font;

public class LabelComponent extends PopupComponent {
    
    private final Font fr;
    private final String text;
    private final int color;

    public LabelComponent(int width, String text, int color) {
        super(width);
        this.fr = Minecraft.getMinecraft().font;
        this.text = text;
        this.color = color;
    }

    @Override
    public int getHeight() {
        return 12;
    }

    @Override
    public void render(int x, int y, int mouseX, int mouseY) {
        // The centre is shifted 8 pixels left of the true midpoint, so with x 100 and width 200
        // the text is centred at 192.
        int middle = x - 8 + getWidth() / 2;

        fr.drawCenteredString(this.text, middle, y, color);
    }

}
