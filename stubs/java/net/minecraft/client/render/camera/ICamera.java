// Stand-in of the game host: a camera's eye position.
package net.minecraft.client.render.camera;

public interface ICamera {
    double getX(float partialTick);

    double getY(float partialTick);

    double getZ(float partialTick);
}
