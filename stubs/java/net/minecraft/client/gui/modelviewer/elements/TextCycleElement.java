// Stand-in of the game host: a text field between < and > buttons that steps or parses a value.
package net.minecraft.client.gui.modelviewer.elements;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ButtonElement;
import net.minecraft.client.gui.Screen;
import net.minecraft.client.gui.TextFieldElement;
import net.minecraft.client.render.Font;

public abstract class TextCycleElement<T> extends ButtonElement {
    private static final int ARROW = 20;

    public final TextFieldElement textField;
    private T current;
    private Runnable onValueChanged;

    public TextCycleElement(Screen parent, Font font, int x, int y, int width, int height, T initial) {
        super(0, x, y, width, height, "");
        this.current = initial;
        this.textField = new TextFieldElement(parent, font, x + ARROW, y, width - 2 * ARROW, height, getNameFromElement(initial), "");
        this.textField.setTextChangeListener(field -> setCurrent(getElementFromString(field.getText())));
    }

    public abstract T cycleElement(T current, int offset);

    public abstract T getElementFromString(String s);

    public abstract String getNameFromElement(T element);

    public T getCurrentElement() {
        return current;
    }

    public void setOnValueChanged(Runnable onValueChanged) {
        this.onValueChanged = onValueChanged;
    }

    private void setCurrent(T value) {
        current = value;
        if (onValueChanged != null) {
            onValueChanged.run();
        }
    }

    public void keyTyped(char character, int key) {
        textField.textboxKeyTyped(character, key);
    }

    @Override
    public void drawButton(Minecraft mc, int mouseX, int mouseY) {
        textField.xPosition = xPosition + ARROW;
        textField.yPosition = yPosition;
        mc.font.drawCenteredString("<", xPosition + ARROW / 2, yPosition + (height - 8) / 2, 0xE0E0E0);
        mc.font.drawCenteredString(">", xPosition + width - ARROW / 2, yPosition + (height - 8) / 2, 0xE0E0E0);
        textField.drawTextBox();
    }

    /** Focuses the field by click; a click on an arrow steps the value. */
    @Override
    public boolean mouseClicked(Minecraft mc, int mouseX, int mouseY) {
        textField.xPosition = xPosition + ARROW;
        textField.yPosition = yPosition;
        textField.mouseClicked(mouseX, mouseY, 0);
        if (!enabled || !isHovered(mouseX, mouseY) || textField.isFocused) {
            return false;
        }
        int offset = mouseX < xPosition + ARROW ? -1 : mouseX >= xPosition + width - ARROW ? 1 : 0;
        if (offset != 0) {
            T next = cycleElement(current, offset);
            textField.setText(getNameFromElement(next));
            setCurrent(next);
        }
        return offset != 0;
    }
}
