/*
 * Renders a wolf with an optional armor layer, a limb-sway value set by its mood and health, and
 * an item held in its mouth. The armor pass uses a second wolf model built with 0.25, textured
 * from the armor material's identifier. The held item is placed in the head part's frame, with one
 * layout for blocks drawn in 3D and another for flat items.
 */
package net.minecraft.client.render.entity;

import net.minecraft.client.render.block.model.BlockModelDispatcher;
import net.minecraft.client.render.item.model.ItemModelDispatcher;
import net.minecraft.client.render.model.ModelWolf;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.entity.animal.MobWolf;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.material.ArmorMaterial;

import org.lwjgl.opengl.GL11;

public class MobRendererWolf extends MobRenderer<MobWolf> {
    private final ModelWolf modelArmor;
    protected ModelWolf modelWolfMain;

    public MobRendererWolf(ModelWolf modelWolf, float shadowSize) {
        super(modelWolf, shadowSize);
        modelWolfMain = modelWolf;
        modelArmor = new ModelWolf(0.25F);
    }

    @Override
    protected boolean prepareArmor(MobWolf entityWolf, int layer, float partialTick) {
        ArmorMaterial armor = entityWolf.getArmorMaterial();
        // With no armor material the armor pass is skipped; otherwise, for example, namespace
        // "minecraft" and value "iron" bind "/assets/minecraft/textures/armor/wolf/iron.png".
        if (armor == null) return false;
        this.bindTexture(String.format("/assets/%s/textures/armor/wolf/%s.png", armor.identifier.namespace, armor.identifier.value));
        this.setArmorModel(modelArmor);
        return true;
    }

    @Override
    protected float limbSway(MobWolf entityWolf, float partialTick) {
        if (entityWolf.isWolfAngry()) {
            return 1.5358897F;
        } else {
            // For a tamed wolf the sway shrinks with missing health: with a max health of 20 and
            // health 10, (0.55 - 10 * 0.02) * pi gives about 1.10.
            return entityWolf.isWolfTamed() ? (0.55F - (entityWolf.getMaxHealth() - entityWolf.getHealth()) * 0.02F) * 3.1415927F : 0.62831855F;
        }
    }

    @Override
    protected void renderAdditional(MobWolf entity, float partialTick) {
        ItemStack heldItem = entity.getWolfHeldItem();
        if (heldItem != null && heldItem.getItem() != null) {
            GL11.glPushMatrix();
            // Moves into the head part's frame so the item follows the head's pose.
            modelWolfMain.wolfHeadMain.translateTo(0.0625F);
            GL11.glTranslatef(-0.0625F, 7F / 16F, 1F / 16F);

            // Item ids inside the block table whose block model renders in 3D get a 0.35 * 0.75 =
            // 0.2625 scale with Y flipped and a 45 degree turn; anything else takes the flat-item
            // path at 0.375 with three rotations.
            if (heldItem.itemID > 0 && heldItem.itemID < Blocks.blocksList.length && BlockModelDispatcher.getInstance().getDispatch(Blocks.blocksList[heldItem.itemID]).shouldItemRender3d()) {
                float scale = 0.35F;
                GL11.glTranslatef(3F / 40F, -3F / 10F, -7F / 20F);
                scale *= 0.75F;
                GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
                GL11.glScalef(scale, -scale, scale);
            } else {
                float scale = 0.375F;
                GL11.glTranslatef(5F / 20F, -5F / 20F, -7F / 20F);
                GL11.glScalef(scale, scale, scale);
                GL11.glRotatef(50.0F, 0.0F, 0.0F, 1.0F);
                GL11.glRotatef(-90.0F, 1.0F, 0.0F, 0.0F);
                GL11.glRotatef(70.0F, 1.0F, 0.0F, 1.0F);
            }
            // Drawn in the transformed matrix; the pop that follows restores the caller's matrix.
            ItemModelDispatcher.getInstance().getDispatch(heldItem).renderItem(Tessellator.instance, renderDispatcher.itemRenderer,
                    entity, heldItem
            );
            GL11.glPopMatrix();
        }

    }
}
