/*
 * Defines the rendering contract for one item: each subclass instance is bound to the Item it
 * draws and supplies drawing for first person, held in the world, third person, inventory slots
 * and their overlays, dropped item entities and in-world placement, plus icon lookup. Two
 * convenience overloads fill in default arguments and forward to the abstract versions, so
 * subclasses implement only the full signatures.
 */
package net.minecraft.client.render.item.model;

import java.util.Random;

import net.minecraft.client.render.Font;
import net.minecraft.client.render.ItemRenderer;
import net.minecraft.client.render.TextureManager;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.Mob;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public abstract class ItemModel {
    /**
     * The Item this model draws; the dispatcher files the model under this field when it is
     * registered, so it must be set before registration.
     */
    public Item item;

    public ItemModel(Item item) {
        this.item = item;
    }

    public abstract void renderItemFirstPerson(Tessellator tessellator, ItemRenderer itemRenderer, Player entityPlayerSP, ItemStack itemStack, float partialTick);

    public void renderItem(Tessellator tessellator, ItemRenderer itemRenderer, Mob entityLiving, ItemStack itemStack) {
        // Brightness is sampled at partial tick 1.0, and outsideItemFrame is always passed as
        // true, so this path never treats the item as framed.
        float lightValue = entityLiving.getBrightness(1.0F);
        renderItem(tessellator, itemRenderer, itemStack, entityLiving, lightValue, true);
    }

    public abstract void renderItem(Tessellator tessellator, ItemRenderer itemRenderer, ItemStack itemStack, @Nullable Entity entity, float lightValue, boolean outsideItemFrame);

    public abstract void renderItemThirdPerson(Tessellator tessellator, ItemRenderer itemRenderer, Entity entityLiving, ItemStack itemStack, boolean flag);

    public void renderItemIntoGui(Tessellator t, Font font, TextureManager textures, ItemStack itemstack, int x, int y, float transparent) {
        // Forwards with a size of 1.0, the unscaled form of the full overload.
        renderItemIntoGui(t, font, textures, itemstack, x, y, 1.0f, transparent);
    }

    public abstract void renderItemIntoGui(Tessellator t, Font font, TextureManager textures, ItemStack itemStack, int x, int y, float size, float transparent);

    public void renderItemOverlayIntoGUI(Tessellator t, Font font, TextureManager textures, ItemStack itemstack, int x, int y, float transparent) {
        // Forwards with null text, so the overriding method decides what to draw when no text is
        // given.
        renderItemOverlayIntoGUI(t, font, textures, itemstack, x, y, null, transparent);
    }

    public abstract void renderItemOverlayIntoGUI(Tessellator t, Font font, TextureManager textures, ItemStack itemstack, int x, int y, String text, float transparent);

    public abstract void renderAsItemEntity(Tessellator t, @Nullable Entity entity, Random random, ItemStack itemstack, int renderPass, float offsetX, float offsetY, float offsetZ);

    public abstract void renderItemInWorld(Tessellator t, Entity entity, ItemStack itemstack, float rot, float util, boolean over);

    public abstract IconCoordinate getIcon(@Nullable Entity entity, ItemStack itemstack);

}
