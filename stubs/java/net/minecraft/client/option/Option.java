// Stand-in of the game host: one game setting, its translation key and its current value.
package net.minecraft.client.option;

public class Option<T> {
    public final String translationKey;
    public T value;

    public Option(String name, T value) {
        this.translationKey = "options." + name;
        this.value = value;
    }
}
