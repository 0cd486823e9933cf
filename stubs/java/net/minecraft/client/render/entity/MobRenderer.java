// Stand-in of the game host: draws a mob's model, its armour layer and anything it adds.
package net.minecraft.client.render.entity;

import net.minecraft.client.render.model.ModelBase;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.entity.Mob;

import org.lwjgl.opengl.GL11;

public class MobRenderer<T extends Mob> extends EntityRenderer<T> {
    public ModelBase mainModel;
    public ModelBase armorModel;

    public MobRenderer(ModelBase model, float shadowSize) {
        this.mainModel = model;
        this.shadowSize = shadowSize;
    }

    public void setArmorModel(ModelBase model) {
        this.armorModel = model;
    }

    /** Binds and picks the armour model for a layer; false skips the layer. */
    protected boolean prepareArmor(T entity, int layer, float partialTick) {
        return false;
    }

    /** Passed to the model as its third value (the tail's or idle sway). */
    protected float limbSway(T entity, float partialTick) {
        return 0.0F;
    }

    protected void renderAdditional(T entity, float partialTick) {
    }

    @Override
    public void render(Tessellator tessellator, T entity, double x, double y, double z, float yaw, float partialTick) {
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);
        GL11.glScalef(-1.0F, -1.0F, 1.0F);
        GL11.glTranslatef(0.0F, -1.5F, 0.0F);
        float limbYaw = Math.min(1.0F, entity.walkAnimSpeedO + (entity.walkAnimSpeed - entity.walkAnimSpeedO) * partialTick);
        float limbSwing = entity.walkAnimPos - entity.walkAnimSpeed * (1.0F - partialTick);
        float sway = limbSway(entity, partialTick);
        float brightness = entity.getBrightness(partialTick);
        GL11.glColor4f(brightness, brightness, brightness, 1.0F);
        mainModel.render(limbSwing, limbYaw, sway, 0.0F, entity.xRot, 1.0F / 16.0F);
        if (prepareArmor(entity, 0, partialTick) && armorModel != null) {
            armorModel.render(limbSwing, limbYaw, sway, 0.0F, entity.xRot, 1.0F / 16.0F);
        }
        renderAdditional(entity, partialTick);
        GL11.glPopMatrix();
    }
}
