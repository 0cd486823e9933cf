// Stand-in of the game host: sound volume categories.
package net.minecraft.core.sound;

public enum SoundCategory {
    GUI_SOUNDS
}
