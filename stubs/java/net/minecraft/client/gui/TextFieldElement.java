// Stand-in of the game host: a one-line text field, focused by click, told of typed changes.
package net.minecraft.client.gui;

import net.minecraft.client.render.Font;
import net.minecraft.core.util.helper.ChatAllowedCharacters;

import org.lwjgl.input.Keyboard;

public class TextFieldElement {
    public interface ITextChangeListener {
        void textChanged(TextFieldElement textField);
    }

    public Screen parent;
    private final Font font;
    public int xPosition;
    public int yPosition;
    public int width;
    public int height;
    public boolean isFocused;
    private String text;
    private String placeholder;
    private String prefaceText = "";
    private int maxStringLength = 32;
    private int cursorCounter;
    private ITextChangeListener listener;

    public TextFieldElement(Screen parent, Font font, int x, int y, int width, int height, String text, String placeholder) {
        this.parent = parent;
        this.font = font;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
        this.text = text == null ? "" : text;
        this.placeholder = placeholder;
    }

    public String getText() {
        return text;
    }

    /** Sets the text without telling the listener. */
    public void setText(String text) {
        this.text = text.length() > maxStringLength ? text.substring(0, maxStringLength) : text;
    }

    public void setMaxStringLength(int length) {
        maxStringLength = length;
        setText(text);
    }

    public void setTextChangeListener(ITextChangeListener listener) {
        this.listener = listener;
    }

    public void setFocused(boolean focused) {
        isFocused = focused;
    }

    public void setPrefaceText(String prefaceText) {
        this.prefaceText = prefaceText;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void updateCursorCounter() {
        cursorCounter++;
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        setFocused(mouseX >= xPosition && mouseX < xPosition + width && mouseY >= yPosition && mouseY < yPosition + height);
    }

    /** Types into a focused field; true when the key was taken. */
    public boolean textboxKeyTyped(char character, int key) {
        if (!isFocused) {
            return false;
        }
        String old = text;
        if (key == Keyboard.KEY_BACK) {
            if (!text.isEmpty()) {
                text = text.substring(0, text.length() - 1);
            }
        } else if (ChatAllowedCharacters.ALLOWED_CHARACTERS.indexOf(character) >= 0 && text.length() < maxStringLength) {
            text = text + character;
        } else {
            return false;
        }
        if (listener != null && !old.equals(text)) {
            listener.textChanged(this);
        }
        return true;
    }

    public void drawTextBox() {
        Screen.drawGradientRect(xPosition - 1, yPosition - 1, xPosition + width + 1, yPosition + height + 1, 0xFFA0A0A0, 0xFFA0A0A0);
        Screen.drawGradientRect(xPosition, yPosition, xPosition + width, yPosition + height, 0xFF000000, 0xFF000000);
        int y = yPosition + (height - 8) / 2;
        if (text.isEmpty() && !isFocused && placeholder != null) {
            font.drawStringWithShadow(placeholder, xPosition + 4, y, 0x707070);
        } else {
            String cursor = isFocused && cursorCounter / 6 % 2 == 0 ? "_" : "";
            font.drawStringWithShadow(prefaceText + text + cursor, xPosition + 4, y, 0xE0E0E0);
        }
    }
}
