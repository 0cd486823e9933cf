/*
 * Draws a minecart at its interpolated position, snapped onto its track and tilted to follow it.
 * render blends the previous and current positions by the partial tick and asks the entity for the
 * track point there and for points 0.3 ahead and behind. From those points it derives yaw, pitch,
 * height and whether motion runs against the sampled direction. It then adds the hurt rocking,
 * draws any cargo block inside a nested matrix, undoes the cargo transforms and draws the cart
 * model, popping the outer matrix so the caller's state is restored.
 */
package net.minecraft.client.render.entity;

import net.minecraft.client.render.LightmapHelper;
import net.minecraft.client.render.block.model.BlockModelDispatcher;
import net.minecraft.client.render.model.ModelBase;
import net.minecraft.client.render.model.ModelMinecart;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.Global;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.entity.vehicle.MinecartEntity;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.util.phys.Vec3;

import org.lwjgl.opengl.GL11;

public class EntityRendererMinecart extends EntityRenderer<MinecartEntity> {
    protected ModelBase modelMinecart;

    public EntityRendererMinecart() {
        shadowSize = 0.5F;
        modelMinecart = new ModelMinecart();
    }

    @Override
    public void render(Tessellator tessellator, MinecartEntity entity, double x, double y, double z, float yaw, float renderPartialTicks) {
        GL11.glPushMatrix();
        double lerpX = MathHelper.lerp(entity.xo, entity.x, renderPartialTicks);
        double lerpY = MathHelper.lerp(entity.yo, entity.y, renderPartialTicks);
        double lerpZ = MathHelper.lerp(entity.zo, entity.z, renderPartialTicks);
        // getPos can return null; then the cart is drawn at the given x, y, z with the passed yaw
        // and the interpolated pitch, and the cargo is never flipped.
        Vec3 pos = entity.getPos(lerpX, lerpY, lerpZ);
        double lerpXRot = MathHelper.lerp(entity.xRotO, entity.xRot, renderPartialTicks);
        double xPos = x;
        double yPos = y;
        double zPos = z;
        double yRot = yaw;
        boolean doAFlip = false;
        if (pos != null) {
            double scalar = 0.3;
            // Either sample may be null and then falls back to the track point, so the
            // front-to-back vector can have zero length.
            Vec3 forVec = entity.getPosOffs(lerpX, lerpY, lerpZ, scalar);
            Vec3 backVec = entity.getPosOffs(lerpX, lerpY, lerpZ, -scalar);
            if (forVec == null) {
                forVec = pos;
            }
            if (backVec == null) {
                backVec = pos;
            }
            // x, y, z are camera-relative, so only the offset from the interpolated position to
            // the track point is added; the height uses the midpoint of the two samples, which
            // sits between them on a slope.
            xPos += pos.x - lerpX;
            yPos += ((forVec.y + backVec.y) / 2D) - lerpY;
            zPos += pos.z - lerpZ;
            // Vector from the front sample to the back one; when it has zero length, the passed
            // yaw and the interpolated pitch are kept.
            Vec3 velVec = backVec.add(-forVec.x, -forVec.y, -forVec.z);
            if (velVec.length() != 0.0D) {
                velVec = velVec.normalize();
                // Example: a normalized vector of (0, 0, 1) gives atan2(1, 0) = 90 degrees of yaw
                // and a pitch of 0.
                yRot = Math.toDegrees(Math.atan2(velVec.z, velVec.x));
                lerpXRot = Math.atan(velVec.y) * 73.0D;
            }

            Vec3 motionVec = Vec3.getTempVec3(entity.xd, entity.yd, entity.zd);
            // A negative dot product means the cart moves opposite to the sampled direction; a
            // zero-length vector gives 0, so it never flips.
            doAFlip = velVec.dotProduct(motionVec) < 0.0D;

        }
        GL11.glTranslated(xPos, yPos, zPos);
        // Yaw is applied about Y first and pitch then about Z in the rotated frame; swapping them
        // would tilt about the wrong axis.
        GL11.glRotated(180.0 - yRot, 0.0, 1.0, 0.0);
        GL11.glRotated(-lerpXRot, 0.0, 0.0, 1.0);
        // Example: timeSinceHit 5, partial tick 0, damage 10 and hurtDirection 1 give sin(5) * 5 *
        // 10 / 10, about -4.79 degrees about X.
        double hurtAngle = entity.timeSinceHit - renderPartialTicks;
        double currentDamage = entity.currentDamage - renderPartialTicks;
        if (currentDamage < 0.0D) {
            currentDamage = 0.0D;
        }
        // The rock only applies while the countdown is above zero, and the damage clamp above
        // keeps a negative damage from reversing its sign.
        if (hurtAngle > 0.0D) {
            GL11.glRotated(Math.sin(hurtAngle) * hurtAngle * currentDamage / 10.0D * entity.hurtDirection, 1.0D, 0.0D, 0.0D);
        }
        // Every nonzero type sets up the block transforms, but only types 1 and 2 draw a block;
        // type 0 draws the bare cart.
        if (entity.type != 0) {
            TextureRegistry.blockAtlas.bind();
            float scale = 0.75F;
            GL11.glScalef(scale, scale, scale);
            GL11.glTranslatef(0.0F, 5F / 16F, 0.0F);
            GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
            float brightness = 1F;
            // With the lightmap on, brightness stays 1 and the lightmap coordinate supplies the
            // light; without it, fullbright also keeps 1, and otherwise the entity's brightness is
            // used.
            if (LightmapHelper.isLightmapEnabled()) {
                LightmapHelper.setLightmapCoord(entity.getLightmapCoord(renderPartialTicks));
            } else if (!Global.accessor.isFullbrightEnabled()) {
                brightness = entity.getBrightness(renderPartialTicks);
            }
            GL11.glPushMatrix();
            if (doAFlip) {
                GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
            }
            switch (entity.type) {
                case 1:
                    Block<?> block;
                    // The low bit of typeMeta picks the painted chest, while the full typeMeta is
                    // still passed on as block metadata.
                    if ((entity.typeMeta & 1) != 0) {
                        block = Blocks.CHEST_PLANKS_OAK_PAINTED;
                    } else {
                        block = Blocks.CHEST_PLANKS_OAK;
                    }
                    BlockModelDispatcher.getInstance().getDispatch(block).renderBlockOnInventory(tessellator, entity.typeMeta, brightness, null);
                    break;
                case 2:
                    if (entity.fuel > 0) {
                        BlockModelDispatcher.getInstance().getDispatch(Blocks.FURNACE_STONE_ACTIVE).renderBlockOnInventory(tessellator, 0, brightness, null);
                    } else {
                        BlockModelDispatcher.getInstance().getDispatch(Blocks.FURNACE_STONE_IDLE).renderBlockOnInventory(tessellator, 0, brightness, null);
                    }
                    break;
            }
            GL11.glPopMatrix();
            // Undoes the cargo rotation, lift and 0.75 scale in reverse order (4/3 inverts 0.75),
            // so the cart model is drawn in the same frame as an empty cart.
            GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
            GL11.glTranslatef(0.0F, -5F / 16F, 0.0F);
            GL11.glScalef(4F / 3F, 4F / 3F, 4F / 3F);
        }
        bindTexture("/assets/minecraft/textures/entity/cart.png");
        // X and Y are flipped for the model, and 1/16 converts model units to blocks.
        GL11.glScalef(-1.0F, -1.0F, 1.0F);
        modelMinecart.render(0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 1F / 16F);
        GL11.glPopMatrix();
    }


    /**
     * Draws a line from pos to pos + vec * scale in the given colour with lighting and texturing
     * off, and turns both back on afterwards; it returns at once if either vector is null.
     */
    private void drawDebugVec(Tessellator tessellator, Vec3 pos, Vec3 vec, double scale, float r, float g, float b, float a) {
        if (pos == null || vec == null) {
            return;
        }
        GL11.glLineWidth(10F);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        tessellator.startDrawing(GL11.GL_LINES);
        tessellator.setColorRGBA_F(r, g, b, a);
        tessellator.addVertex(pos.x, pos.y, pos.z);
        tessellator.addVertex(pos.x + vec.x * scale, pos.y + vec.y * scale, pos.z + vec.z * scale);
        tessellator.draw();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_LIGHTING);
    }

}
