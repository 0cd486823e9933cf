/*
 * Represents another player seen by this client, moved only by steering toward positions handed to
 * lerpTo. lerpTo stores a target and a step count, and onLivingUpdate closes a share of the
 * remaining gap on each call. tick then derives motion from the position change and eases the walk
 * animation from it.
 */
package net.minecraft.client.entity.player;

import com.mojang.nbt.CompoundTag;

import java.util.UUID;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.util.helper.DamageType;
import net.minecraft.core.util.helper.GetSkinUrlThread;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.World;

public class PlayerRemote extends Player {
    private int lerpSteps;
    private double lerpX;
    private double lerpY;
    private double lerpZ;
    private double lerpYRot;
    private double lerpXRot;

    public PlayerRemote(World world, String username, UUID uuid) {
        super(world);
        this.username = username;
        this.uuid = uuid;
        heightOffset = 0.0f;
        footSize = 0.0f;
        noPhysics = true;
        sleepOffY = 0.25f;
        viewScale = 10.0;
        new GetSkinUrlThread(this);
    }

    @Override
    protected void resetHeight() {
        heightOffset = 0.0F;
    }

    @Override
    public boolean hurt(Entity attacker, int damage, DamageType type) {
        // Reports the hit as taken without touching health, so damage is not applied here.
        return true;
    }

    @Override
    public void lerpTo(double x, double y, double z, float yRot, float xRot, int ticks) {
        lerpX = x;
        lerpY = y;
        lerpZ = z;
        lerpYRot = yRot;
        lerpXRot = xRot;
        lerpSteps = ticks;
    }

    @Override
    public void tick() {
        sleepOffY = 0.0F;
        super.tick();
        walkAnimSpeedO = walkAnimSpeed;
        // Velocity is taken as the change from xo to x, since movement comes from setPos in the
        // lerp and not from applied motion.
        xd = x - xo;
        yd = y - yo;
        zd = z - zo;
        // Horizontal speed times 4, capped at 1: moving 0.1 per tick gives 0.4, and walkAnimSpeed
        // then moves 40% of the way toward it.
        float speed = MathHelper.sqrt(xd * xd + zd * zd) * 4f;
        if (speed > 1.0f) {
            speed = 1.0f;
        }
        walkAnimSpeed += (speed - walkAnimSpeed) * .4f;
        walkAnimPos += walkAnimSpeed;
    }

    @Override
    public float getShadowHeightOffs() {
        return 0.0F;
    }

    @Override
    public void animate4() {
    }

    @Override
    public void onDeath(Entity entityKilledBy) {
    }

    @Override
    public void sendStatusMessage(String message) {
    }

    @Override
    public void sendMessage(String message) {
    }

    @Override
    public void onLivingUpdate() {
        super.updateAI();
        if (lerpSteps > 0) {
            // Each call covers 1/lerpSteps of the remaining gap, so the target is reached exactly
            // on the last step: from x 0 toward 3 over 3 steps gives 1, 2, then 3.
            double newX = x + (lerpX - x) / lerpSteps;
            double newY = y + (lerpY - y) / lerpSteps;
            double newZ = z + (lerpZ - z) / lerpSteps;
            double yRotDelta = MathHelper.normalizeRotation(lerpYRot - yRot);

            yRot = (float) (yRot + yRotDelta / lerpSteps);
            xRot = (float) (xRot + (lerpXRot - xRot) / lerpSteps);
            lerpSteps--;
            setPos(newX, newY, newZ);
            setRot(yRot, xRot);
        }


        cameraVelocityOld = cameraVelocity;
        float horizontalSpeed = MathHelper.sqrt(xd * xd + zd * zd);
        float pitch = (float) Math.atan(-yd * 0.2) * 15.0F;
        if (horizontalSpeed > 0.1F) {
            horizontalSpeed = 0.1F;
        }

        // Camera sway needs ground contact and life, while vertical pitch applies only when
        // airborne and alive.
        if (!onGround || getHealth() <= 0) {
            horizontalSpeed = 0.0F;
        }
        if (onGround || getHealth() <= 0) {
            pitch = 0.0F;
        }
        cameraVelocity += (horizontalSpeed - cameraVelocity) * 0.4F;
        cameraPitch += (pitch - cameraPitch) * 0.8F;
    }

    @Override
    public float getHeadHeight() {
        return getHeightOffset();
    }

    @Override
    public void setEquippedSlot(int slot, int itemID, int itemMeta, CompoundTag tag) {
        ItemStack itemstack = null;
        if (itemID >= 0) {
            itemstack = new ItemStack(itemID, 1, itemMeta, tag);
        }
        // Slot 0 means the held item at the current index; slots 1 and up map to armor index slot
        // - 1, and a negative itemID empties the slot.
        if (slot == 0) {
            inventory.mainInventory[inventory.getCurrentItemIndex()] = itemstack;
        } else {
            inventory.armorInventory[slot - 1] = itemstack;
        }
    }
}
