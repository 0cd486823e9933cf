// Stand-in of the game host: the minecart body, a floor and four walls.
package net.minecraft.client.render.model;

public class ModelMinecart extends ModelBase {
    public ModelMinecart() {
        add(new Cube(-10, -8, -1, 20, 16, 2, 0, 0, 4, 0)).xRot = (float) (Math.PI / 2);
        add(new Cube(-8, -9, -1, 16, 8, 2, 0, -9, 4, 0)).yRot = (float) (Math.PI * 1.5);
        add(new Cube(-8, -9, -1, 16, 8, 2, 0, 9, 4, 0)).yRot = (float) (Math.PI / 2);
        add(new Cube(-8, -9, -1, 16, 8, 2, 0, 0, 4, -7)).yRot = (float) Math.PI;
        add(new Cube(-8, -9, -1, 16, 8, 2, 0, 0, 4, 7));
    }
}
