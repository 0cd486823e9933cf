// Stand-in of the game host: a centred box of popup rows that closes with a status code and the rows' outputs.
package net.minecraft.client.gui.popup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.Screen;

import org.lwjgl.input.Keyboard;

public class PopupScreen extends Screen {
    static final int PADDING = 8;
    private static final int SPACING = 2;

    public interface CloseListener {
        void onClose(int statusCode, Results results);
    }

    public static class Results {
        private final Map<String, Object> values;

        public Results(Map<String, Object> values) {
            this.values = values;
        }

        @SuppressWarnings("unchecked")
        public <T> T get(String id) {
            return (T) values.get(id);
        }
    }

    private final int popupWidth;
    private final List<PopupComponent> components;
    private final Map<String, InteractivePopupComponent<?>> outputs;
    private final int escCode;
    private final int clickOutCode;
    private final int enterCode;
    private final CloseListener listener;

    public PopupScreen(Screen parent, int popupWidth, List<PopupComponent> components, Map<String, InteractivePopupComponent<?>> outputs,
                       int escCode, int clickOutCode, int enterCode, CloseListener listener) {
        super(parent);
        this.popupWidth = popupWidth;
        this.components = components;
        this.outputs = outputs;
        this.escCode = escCode;
        this.clickOutCode = clickOutCode;
        this.enterCode = enterCode;
        this.listener = listener;
    }

    @Override
    public void init() {
        for (PopupComponent component : components) {
            component.setParent(this);
        }
    }

    private int popupHeight() {
        int h = 2 * PADDING;
        for (PopupComponent component : components) {
            h += component.getHeight() + SPACING;
        }
        return h;
    }

    private int left() {
        return (width - popupWidth) / 2;
    }

    private int top() {
        return (height - popupHeight()) / 2;
    }

    /** Gives the outputs and the status code to the listener, then returns to the parent unless the listener moved on. */
    public void close(int statusCode) {
        Map<String, Object> values = new HashMap<>();
        outputs.forEach((id, component) -> values.put(id, component.getOutput()));
        if (listener != null) {
            listener.onClose(statusCode, new Results(values));
        }
        if (mc.currentScreen == this) {
            mc.displayScreen(parentScreen);
        }
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTick) {
        renderBackground();
        int x = left();
        int y = top();
        drawGradientRect(x, y, x + popupWidth, y + popupHeight(), 0xFF202020, 0xFF202020);
        y += PADDING;
        for (PopupComponent component : components) {
            component.render(x + PADDING, y, mouseX, mouseY);
            y += component.getHeight() + SPACING;
        }
    }

    @Override
    public void tick() {
        for (InteractivePopupComponent<?> component : outputs.values()) {
            component.tick();
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        int x = left();
        int y = top();
        if (mouseX < x || mouseX >= x + popupWidth || mouseY < y || mouseY >= y + popupHeight()) {
            if (clickOutCode >= 0) {
                close(clickOutCode);
            }
            return;
        }
        for (InteractivePopupComponent<?> component : outputs.values()) {
            if (mc.currentScreen != this) {
                return;
            }
            component.onClick(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    public void keyPressed(char eventCharacter, int eventKey, int mouseX, int mouseY) {
        if (eventKey == Keyboard.KEY_ESCAPE) {
            if (escCode >= 0) {
                close(escCode);
            }
        } else if (eventKey == Keyboard.KEY_RETURN && enterCode >= 0) {
            close(enterCode);
        } else {
            for (InteractivePopupComponent<?> component : outputs.values()) {
                component.onKeyDown(eventKey, eventCharacter);
            }
        }
    }
}
