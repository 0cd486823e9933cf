// Stand-in of the game host: a list of selectable rows; clicks pick a row, a quick second click on it double-clicks.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.tessellator.Tessellator;

public abstract class ScrolledSelectionList {
    private static final long DOUBLE_CLICK_MS = 250L;

    protected int width;
    protected int top;
    protected int bottom;
    protected int slotHeight;
    /**
     * Nothing here ever changes amountScrolled, so in this stub the list stays at its top, unlike
     * the game's list, which the player can scroll with the mouse.
     */
    protected int amountScrolled;
    private int lastClicked = -1;
    private long lastClickTime;

    public ScrolledSelectionList(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
        this.width = width;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
        if (Screen.initialising != null) {
            Screen.initialising.lists.add(this);
        }
    }

    protected abstract int getItemCount();

    protected abstract void selectItem(int itemIndex, boolean doubleClicked);

    protected abstract boolean isSelectedItem(int itemIndex);

    protected abstract void renderItem(int index, int x, int y, int height, Tessellator tessellator);

    protected int getMaxPosition() {
        return getItemCount() * slotHeight;
    }

    protected void renderHoleBackground() {
    }

    public int getRowLeft() {
        return width / 2 - 110;
    }

    public int getRowTop(int index) {
        return top + 4 + index * slotHeight - amountScrolled;
    }

    /** Index of the row under the point, or -1. */
    public int getItemAt(int mouseX, int mouseY) {
        int relY = mouseY - top - 4 + amountScrolled;
        if (mouseX < getRowLeft() || mouseX >= getRowLeft() + 220 || relY < 0 || relY >= getMaxPosition()) {
            return -1;
        }
        int index = relY / slotHeight;
        return index < getItemCount() ? index : -1;
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0 || mouseY < top || mouseY >= bottom) {
            return;
        }
        int index = getItemAt(mouseX, mouseY);
        long now = System.currentTimeMillis();
        boolean doubleClicked = index >= 0 && index == lastClicked && now - lastClickTime < DOUBLE_CLICK_MS;
        lastClicked = index;
        lastClickTime = now;
        selectItem(index, doubleClicked);
    }

    public void render(int mouseX, int mouseY, float partialTick) {
        renderHoleBackground();
        Tessellator tessellator = Tessellator.instance;
        int left = getRowLeft();
        for (int i = 0; i < getItemCount(); i++) {
            int y = getRowTop(i);
            if (y + slotHeight < top || y > bottom) {
                continue;
            }
            if (isSelectedItem(i)) {
                Screen.drawGradientRect(left - 2, y - 2, left + 222, y + slotHeight - 2, 0xFF808080, 0xFF808080);
                Screen.drawGradientRect(left - 1, y - 1, left + 221, y + slotHeight - 3, 0xFF000000, 0xFF000000);
            }
            renderItem(i, left, y, slotHeight - 4, tessellator);
        }
    }
}
