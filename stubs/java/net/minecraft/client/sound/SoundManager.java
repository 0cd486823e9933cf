// Stand-in of the game host: a silent sound manager that keeps what was played.
package net.minecraft.client.sound;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.sound.SoundCategory;

public class SoundManager {
    /** Names of the sounds played, in order. */
    public final List<String> playedSounds = new ArrayList<>();

    public void playSound(String name, SoundCategory category, float volume, float pitch) {
        playedSounds.add(name);
    }

    /** No sources play, so there is nothing to update. */
    public void tick() {
    }
}
