// Stand-in of the game host: base of every entity.
package net.minecraft.core.entity;

import java.util.Random;

import net.minecraft.client.render.LightmapHelper;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.enums.LightLayer;
import net.minecraft.core.util.helper.DamageType;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.World;

public abstract class Entity {
    public World world;
    public final Random random = new Random();
    public double x, y, z, xo, yo, zo, xd, yd, zd;
    public float xRot, yRot, xRotO;
    public float heightOffset = 0.0F;
    public float footSize = 0.0F;
    public double viewScale = 1.0;
    public boolean noPhysics = false;
    public boolean onGround = false;
    public boolean removed = false;

    public Entity(World world) {
        this.world = world;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setRot(float yRot, float xRot) {
        this.yRot = yRot % 360.0F;
        this.xRot = xRot % 360.0F;
    }

    public void lerpTo(double x, double y, double z, float yRot, float xRot, int ticks) {
        setPos(x, y, z);
        setRot(yRot, xRot);
    }

    public void tick() {
        xo = x;
        yo = y;
        zo = z;
        xRotO = xRot;
    }

    /** Moves by the given amounts; with physics, an axis whose target cell holds a block stays put. */
    public void move(double dx, double dy, double dz) {
        if (noPhysics || world == null) {
            setPos(x + dx, y + dy, z + dz);
            return;
        }
        // With physics on, each axis is tested only at the one block cell holding the entity's
        // point, unlike the game, which collides the entity's bounding box against the blocks'
        // boxes.
        onGround = false;
        if (isFree(x + dx, y, z)) x += dx; else xd = 0;
        if (isFree(x, y + dy, z)) y += dy; else { onGround = dy < 0; yd = 0; }
        if (isFree(x, y, z + dz)) z += dz; else zd = 0;
    }

    private boolean isFree(double x, double y, double z) {
        return world.getBlockId(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z)) == 0;
    }

    public void remove() {
        removed = true;
    }

    public boolean hurt(Entity attacker, int damage, DamageType type) {
        return false;
    }

    public boolean interact(Player player) {
        return false;
    }

    protected void resetHeight() {
    }

    public float getHeightOffset() {
        return heightOffset;
    }

    public float getHeadHeight() {
        return 0.0F;
    }

    public float getShadowHeightOffs() {
        return heightOffset;
    }

    private int light(LightLayer layer) {
        return world.getSavedLightValue(layer, MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
    }

    public float getBrightness(float partialTick) {
        if (world == null) return 1.0F;
        return Math.max(light(LightLayer.Sky), light(LightLayer.Block)) / 15.0F;
    }

    public int getLightmapCoord(float partialTick) {
        if (world == null) return LightmapHelper.getLightmapCoord(15, 0);
        return LightmapHelper.getLightmapCoord(light(LightLayer.Sky), light(LightLayer.Block));
    }
}
