// Stand-in of the game host: an item drawn as its flat icon.
package net.minecraft.client.render.item.model;

import java.util.Random;

import net.minecraft.client.render.Font;
import net.minecraft.client.render.ItemRenderer;
import net.minecraft.client.render.TextureManager;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;

public class ItemModelStandard extends ItemModel {
    public final String namespace;
    public boolean full3D;
    public boolean fullBright;
    public boolean rotateWhenRendering;

    public ItemModelStandard(Item item, String namespace) {
        super(item);
        this.namespace = namespace;
    }

    public ItemModelStandard setFull3D() {
        full3D = true;
        return this;
    }

    public ItemModelStandard setFullBright() {
        fullBright = true;
        return this;
    }

    public ItemModelStandard setRotateWhenRendering() {
        rotateWhenRendering = true;
        return this;
    }

    @Override
    public IconCoordinate getIcon(Entity entity, ItemStack itemstack) {
        return TextureRegistry.getTexture(namespace + ":item/" + item.getKey());
    }

    /** The icon as a quad from (x0, y0) to (x1, y1), shown from both sides when twoSided. */
    protected void drawIcon(Tessellator t, IconCoordinate icon, double x0, double y0, double x1, double y1, float brightness, float alpha, boolean twoSided) {
        if (icon == null) return;
        double u0 = icon.getIconUMin(), u1 = icon.getIconUMax(), v0 = icon.getIconVMin(), v1 = icon.getIconVMax();
        t.startDrawingQuads();
        t.setColorRGBA_F(brightness, brightness, brightness, alpha);
        t.addVertexWithUV(x0, y1, 0, u0, v1);
        t.addVertexWithUV(x1, y1, 0, u1, v1);
        t.addVertexWithUV(x1, y0, 0, u1, v0);
        t.addVertexWithUV(x0, y0, 0, u0, v0);
        if (twoSided) {
            t.addVertexWithUV(x0, y0, 0, u0, v0);
            t.addVertexWithUV(x1, y0, 0, u1, v0);
            t.addVertexWithUV(x1, y1, 0, u1, v1);
            t.addVertexWithUV(x0, y1, 0, u0, v1);
        }
        t.draw();
    }

    @Override
    public void renderItem(Tessellator tessellator, ItemRenderer itemRenderer, ItemStack itemStack, Entity entity, float lightValue, boolean outsideItemFrame) {
        drawIcon(tessellator, getIcon(entity, itemStack), 0, 0, 1, 1, fullBright ? 1.0F : lightValue, 1.0F, true);
    }

    @Override
    public void renderItemFirstPerson(Tessellator tessellator, ItemRenderer itemRenderer, Player player, ItemStack itemStack, float partialTick) {
        renderItem(tessellator, itemRenderer, itemStack, player, player.getBrightness(partialTick), true);
    }

    @Override
    public void renderItemThirdPerson(Tessellator tessellator, ItemRenderer itemRenderer, Entity entity, ItemStack itemStack, boolean flag) {
        renderItem(tessellator, itemRenderer, itemStack, entity, entity.getBrightness(1.0F), true);
    }

    @Override
    public void renderItemIntoGui(Tessellator t, Font font, TextureManager textures, ItemStack itemStack, int x, int y, float size, float transparent) {
        drawIcon(t, getIcon(null, itemStack), x, y, x + 16 * size, y + 16 * size, 1.0F, transparent, false);
    }

    @Override
    public void renderItemOverlayIntoGUI(Tessellator t, Font font, TextureManager textures, ItemStack itemstack, int x, int y, String text, float transparent) {
        if (itemstack == null) return;
        if (text == null && itemstack.stackSize > 1) text = String.valueOf(itemstack.stackSize);
        if (text != null) font.drawStringWithShadow(text, x + 17 - font.getStringWidth(text), y + 9, 0xFFFFFF);
    }

    @Override
    public void renderAsItemEntity(Tessellator t, Entity entity, Random random, ItemStack itemstack, int renderPass, float offsetX, float offsetY, float offsetZ) {
        renderItem(t, null, itemstack, entity, entity == null ? 1.0F : entity.getBrightness(1.0F), true);
    }

    @Override
    public void renderItemInWorld(Tessellator t, Entity entity, ItemStack itemstack, float rot, float util, boolean over) {
        renderItem(t, null, itemstack, entity, entity == null ? 1.0F : entity.getBrightness(1.0F), true);
    }
}
