// Stand-in of the game host: the photo mode screen and its effect intensity.
package net.minecraft.client.gui;

public class ScreenPhotoMode extends Screen {
    public float intensityValue = 1.0F;

    public ScreenPhotoMode(Screen parent) {
        super(parent);
    }
}
