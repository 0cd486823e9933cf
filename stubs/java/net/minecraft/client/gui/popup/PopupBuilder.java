// Stand-in of the game host: builds a popup screen row by row.
package net.minecraft.client.gui.popup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.Screen;
import net.minecraft.core.lang.I18n;

public class PopupBuilder {
    private final Screen parent;
    private final int width;
    private final List<PopupComponent> components = new ArrayList<>();
    private final Map<String, InteractivePopupComponent<?>> outputs = new LinkedHashMap<>();
    private int escCode = -1;
    private int clickOutCode = -1;
    private int enterCode = -1;
    private PopupScreen.CloseListener listener;

    public PopupBuilder(Screen parent, int width) {
        this.parent = parent;
        this.width = width;
    }

    private int rowWidth() {
        return width - 2 * PopupScreen.PADDING;
    }

    public PopupBuilder closeOnEsc(int statusCode) {
        escCode = statusCode;
        return this;
    }

    public PopupBuilder closeOnClickOut(int statusCode) {
        clickOutCode = statusCode;
        return this;
    }

    public PopupBuilder closeOnEnter(int statusCode) {
        enterCode = statusCode;
        return this;
    }

    public PopupBuilder withLabel(String translationKey) {
        return withLabelLiteral(I18n.getInstance().translateKey(translationKey));
    }

    public PopupBuilder withLabelLiteral(String text) {
        components.add(new LabelComponent(rowWidth(), text, 0xFFFFFF));
        return this;
    }

    private PopupBuilder withInteractive(String id, InteractivePopupComponent<?> component) {
        components.add(component);
        outputs.put(id, component);
        return this;
    }

    public PopupBuilder withTextField(String id, String defaultText) {
        return withInteractive(id, new TextInputComponent(rowWidth(), defaultText, ""));
    }

    public PopupBuilder withButton(String id, String translationKey, int state, String... stateKeys) {
        return withInteractive(id, new ToggleButtonComponent(rowWidth(), translationKey, state, stateKeys));
    }

    public PopupBuilder withButtonGroup(String id, String[] translationKeys, int[] statusCodes) {
        return withInteractive(id, new ButtonGroupComponent(rowWidth(), translationKeys, statusCodes));
    }

    public PopupBuilder withOnCloseListener(PopupScreen.CloseListener listener) {
        this.listener = listener;
        return this;
    }

    public PopupScreen build() {
        return new PopupScreen(parent, width, components, outputs, escCode, clickOutCode, enterCode, listener);
    }
}
