// Stand-in of the game host: editing helper bound to one text field.
package net.minecraft.client.gui.text;

import net.minecraft.client.gui.TextFieldElement;

public class TextFieldEditor {
    public TextFieldEditor(TextFieldElement textField) {
    }
}
