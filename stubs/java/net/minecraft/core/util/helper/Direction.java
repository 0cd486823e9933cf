// Stand-in of the game host: a facing direction, NONE or one per block side.
package net.minecraft.core.util.helper;

public enum Direction {
    NONE,
    DOWN,
    UP,
    NORTH,
    SOUTH,
    WEST,
    EAST;

    public Side getSide() {
        return this == NONE ? null : Side.getSideById(ordinal() - 1);
    }

    public Direction getOpposite() {
        // Sides come in pairs (0/1, 2/3, 4/5), so flipping the low bit of the side id gives the opposite.
        return this == NONE ? NONE : values()[(getSide().getId() ^ 1) + 1];
    }
}
