/*
 * Wraps a TextFieldElement as an interactive popup component whose output is the field's current
 * text. The popup forwards rendering, clicks, key presses and ticks to the field, and setParent
 * must be called so the field knows its popup screen.
 */
package net.minecraft.client.gui.popup;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.TextFieldElement;

public class TextInputComponent extends InteractivePopupComponent<String> {

    private final TextFieldElement textField;

    public TextInputComponent(int width, String defaultText, String placeholder) {
        super(width);
        // The field starts at 0,0 with no parent; render moves it to the component's position
        // every frame and setParent fills in the parent later.
        this.textField = new TextFieldElement(null, Minecraft.getMinecraft().font, 0, 0, width, this.getHeight(), defaultText, placeholder);
    }

    @Override
    public void setParent(PopupScreen parent) {
        super.setParent(parent);

        // The parent is copied onto the field as well, because the field keeps its own reference
        // separate from the component's.
        this.textField.parent = parent;
    }

    @Override
    public String getOutput() {
        return this.textField.getText();
    }

    @Override
    public int getHeight() {
        return 20;
    }

    @Override
    public void render(int x, int y, int mouseX, int mouseY) {
        this.textField.xPosition = x;
        this.textField.yPosition = y;

        this.textField.drawTextBox();
    }

    @Override
    public void onClick(int x, int y, int button) {
        this.textField.mouseClicked(x, y, button);
    }

    @Override
    public void onKeyDown(int key, char keyChar) {
        // The field takes the character first and the key code second, the reverse of this
        // method's parameters.
        this.textField.textboxKeyTyped(keyChar, key);
    }

    @Override
    public void tick() {
        // Advances the field's cursor counter once per popup tick.
        this.textField.updateCursorCounter();
    }

}
