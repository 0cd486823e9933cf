// Stand-in of the game host: side lookup tables.
package net.minecraft.core.util.helper;

public class Sides {
    /** 6 entries per facing side id: for each world side, the side of the unrotated block (front north) shown there. */
    public static final int[] orientationLookUp = {
        2, 3, 1, 0, 4, 5, // facing down
        3, 2, 0, 1, 4, 5, // facing up
        0, 1, 2, 3, 4, 5, // facing north
        0, 1, 3, 2, 5, 4, // facing south
        0, 1, 5, 4, 2, 3, // facing west
        0, 1, 4, 5, 3, 2  // facing east
    };
}
