// Stand-in of the game host: a popup row that takes input and gives an output.
package net.minecraft.client.gui.popup;

public abstract class InteractivePopupComponent<T> extends PopupComponent {
    public InteractivePopupComponent(int width) {
        super(width);
    }

    public abstract T getOutput();

    public void onClick(int x, int y, int button) {
    }

    public void onKeyDown(int key, char keyChar) {
    }

    public void tick() {
    }
}
