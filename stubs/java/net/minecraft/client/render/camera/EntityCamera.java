// Stand-in of the game host: a camera at an entity's interpolated eye position.
package net.minecraft.client.render.camera;

import net.minecraft.core.entity.Entity;

public class EntityCamera implements ICamera {
    public Entity entity;

    public EntityCamera(Entity entity) {
        this.entity = entity;
    }

    @Override
    public double getX(float partialTick) {
        return entity.xo + (entity.x - entity.xo) * partialTick;
    }

    @Override
    public double getY(float partialTick) {
        return entity.yo + (entity.y - entity.yo) * partialTick + entity.getHeadHeight();
    }

    @Override
    public double getZ(float partialTick) {
        return entity.zo + (entity.z - entity.zo) * partialTick;
    }
}
