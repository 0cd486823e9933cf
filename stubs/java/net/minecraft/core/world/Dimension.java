// Stand-in of the game host: a dimension, by id.
package net.minecraft.core.world;

public class Dimension {
    public static final Dimension OVERWORLD = new Dimension(0);

    public final int id;

    public Dimension(int id) {
        this.id = id;
    }
}
