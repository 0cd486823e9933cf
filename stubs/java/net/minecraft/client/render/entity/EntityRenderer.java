// Stand-in of the game host: base of the entity renderers.
package net.minecraft.client.render.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    public EntityRenderDispatcher renderDispatcher;
    public float shadowSize = 0.0F;

    public abstract void render(Tessellator tessellator, T entity, double x, double y, double z, float yaw, float partialTick);

    /** The model viewer's preview; by default the same as in the world. */
    public void renderPreview(Tessellator tessellator, T entity, double x, double y, double z, float yaw, float partialTick) {
        render(tessellator, entity, x, y, z, yaw, partialTick);
    }

    protected void bindTexture(String path) {
        Minecraft.getMinecraft().textureManager.loadTexture(path).bind();
    }
}
