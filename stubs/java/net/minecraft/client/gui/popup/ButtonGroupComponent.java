// Stand-in of the game host: a row of popup buttons, each closing the popup with its status code.
package net.minecraft.client.gui.popup;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ButtonElement;
import net.minecraft.core.lang.I18n;

public class ButtonGroupComponent extends InteractivePopupComponent<Integer> {
    private final ButtonElement[] buttons;
    private final int[] codes;
    private Integer pressed;

    public ButtonGroupComponent(int width, String[] keys, int[] codes) {
        super(width);
        this.codes = codes;
        this.buttons = new ButtonElement[keys.length];
        int w = (width - 4 * (keys.length - 1)) / keys.length;
        for (int i = 0; i < keys.length; i++) {
            buttons[i] = new ButtonElement(i, 0, 0, w, 20, I18n.getInstance().translateKey(keys[i]));
        }
    }

    @Override
    public Integer getOutput() {
        return pressed;
    }

    @Override
    public int getHeight() {
        return 20;
    }

    @Override
    public void render(int x, int y, int mouseX, int mouseY) {
        for (ButtonElement button : buttons) {
            button.xPosition = x + button.id * (button.width + 4);
            button.yPosition = y;
            button.drawButton(Minecraft.getMinecraft(), mouseX, mouseY);
        }
    }

    @Override
    public void onClick(int x, int y, int mouseButton) {
        for (ButtonElement button : buttons) {
            if (button.mouseClicked(Minecraft.getMinecraft(), x, y)) {
                pressed = codes[button.id];
                parent.close(pressed);
                return;
            }
        }
    }
}
