// Stand-in of the game host: a popup button stepping through states; output is the state index.
package net.minecraft.client.gui.popup;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ButtonElement;
import net.minecraft.core.lang.I18n;

public class ToggleButtonComponent extends InteractivePopupComponent<Integer> {
    private final String labelKey;
    private final String[] stateKeys;
    private final ButtonElement button;
    private int state;

    public ToggleButtonComponent(int width, String labelKey, int state, String[] stateKeys) {
        super(width);
        this.labelKey = labelKey;
        this.stateKeys = stateKeys;
        this.state = state;
        this.button = new ButtonElement(0, 0, 0, width, 20, "");
    }

    @Override
    public Integer getOutput() {
        return state;
    }

    @Override
    public int getHeight() {
        return 20;
    }

    @Override
    public void render(int x, int y, int mouseX, int mouseY) {
        I18n i18n = I18n.getInstance();
        button.xPosition = x;
        button.yPosition = y;
        button.displayString = i18n.translateKey(labelKey) + ": " + i18n.translateKey(stateKeys[state]);
        button.drawButton(Minecraft.getMinecraft(), mouseX, mouseY);
    }

    @Override
    public void onClick(int x, int y, int mouseButton) {
        if (button.mouseClicked(Minecraft.getMinecraft(), x, y)) {
            state = (state + 1) % stateKeys.length;
        }
    }
}
