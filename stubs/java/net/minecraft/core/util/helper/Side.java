// Stand-in of the game host: the six faces of a block, by id.
package net.minecraft.core.util.helper;

public enum Side {
    BOTTOM(0, 0, -1, 0),
    TOP(1, 0, 1, 0),
    NORTH(2, 0, 0, -1),
    SOUTH(3, 0, 0, 1),
    WEST(4, -1, 0, 0),
    EAST(5, 1, 0, 0);

    private final int id;
    private final int offsetX;
    private final int offsetY;
    private final int offsetZ;

    Side(int id, int offsetX, int offsetY, int offsetZ) {
        this.id = id;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    public int getId() {
        return id;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getOffsetZ() {
        return offsetZ;
    }

    public Direction getDirection() {
        return Direction.values()[id + 1];
    }

    public static Side getSideById(int id) {
        return values()[id];
    }
}
