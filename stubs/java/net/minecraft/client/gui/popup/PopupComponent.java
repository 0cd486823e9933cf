// Stand-in of the game host: one row of a popup.
package net.minecraft.client.gui.popup;

public abstract class PopupComponent {
    private final int width;
    protected PopupScreen parent;

    public PopupComponent(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setParent(PopupScreen parent) {
        this.parent = parent;
    }

    public abstract int getHeight();

    public abstract void render(int x, int y, int mouseX, int mouseY);
}
