// Stand-in of the game host: a clickable button with a label and optional textures.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/**
 * Stub button that draws one textured rectangle and a centred label. The texture used is the
 * disabled one when disabled, else the hover one when hovered, else the plain one.
 */
public class ButtonElement {
    public int id;
    public int xPosition;
    public int yPosition;
    public int width;
    public int height;
    public String displayString;
    public boolean enabled = true;
    public boolean visible = true;
    public String texture;
    public String hoverTexture;
    public String disabledTexture;

    public ButtonElement(int id, int x, int y, String text) {
        this(id, x, y, 200, 20, text);
    }

    public ButtonElement(int id, int x, int y, int width, int height, String text) {
        this.id = id;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
        this.displayString = text;
    }

    public ButtonElement setTextures(String texture, String hoverTexture, String disabledTexture) {
        this.texture = texture;
        this.hoverTexture = hoverTexture;
        this.disabledTexture = disabledTexture;
        return this;
    }

    public int getX() {
        return xPosition;
    }

    public int getY() {
        return yPosition;
    }

    public void setX(int x) {
        xPosition = x;
    }

    public void setY(int y) {
        yPosition = y;
    }

    public boolean isHovered(int mouseX, int mouseY) {
        return mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
    }

    public void drawButton(Minecraft mc, int mouseX, int mouseY) {
        if (!visible) {
            return;
        }
        boolean hovered = isHovered(mouseX, mouseY);
        String tex = !enabled && disabledTexture != null ? disabledTexture : hovered && hoverTexture != null ? hoverTexture : texture;
        if (tex != null) {
            mc.textureManager.loadTexture(tex).bind();
        }
        Screen.drawTexturedModalRect(xPosition, yPosition, 0, 0, width, height);
        int color = !enabled ? 0xA0A0A0 : hovered ? 0xFFFFA0 : 0xE0E0E0;
        mc.font.drawCenteredString(displayString, xPosition + width / 2, yPosition + (height - 8) / 2, color);
    }

    /** True when an enabled, visible button is under the pointer. */
    public boolean mouseClicked(Minecraft mc, int mouseX, int mouseY) {
        return enabled && visible && isHovered(mouseX, mouseY);
    }
}
