// Stand-in of the game host: an entity model made of cubes.
package net.minecraft.client.render.model;

import java.util.ArrayList;
import java.util.List;

public abstract class ModelBase {
    public final List<Cube> cubes = new ArrayList<>();

    protected Cube add(Cube cube) {
        cubes.add(cube);
        return cube;
    }

    public void render(float limbSwing, float limbYaw, float ticks, float headYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbYaw, ticks, headYaw, headPitch, scale);
        for (Cube cube : cubes) {
            cube.render(scale);
        }
    }

    public void setRotationAngles(float limbSwing, float limbYaw, float ticks, float headYaw, float headPitch, float scale) {
    }
}
