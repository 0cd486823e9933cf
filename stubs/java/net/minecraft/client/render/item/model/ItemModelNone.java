// Stand-in of the game host: the empty model, drawing nothing.
package net.minecraft.client.render.item.model;

import java.util.Random;

import net.minecraft.client.render.Font;
import net.minecraft.client.render.ItemRenderer;
import net.minecraft.client.render.TextureManager;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.ItemStack;

public class ItemModelNone extends ItemModel {
    public ItemModelNone() {
        super(null);
    }

    @Override
    public void renderItemFirstPerson(Tessellator tessellator, ItemRenderer itemRenderer, Player player, ItemStack itemStack, float partialTick) {
    }

    @Override
    public void renderItem(Tessellator tessellator, ItemRenderer itemRenderer, ItemStack itemStack, Entity entity, float lightValue, boolean outsideItemFrame) {
    }

    @Override
    public void renderItemThirdPerson(Tessellator tessellator, ItemRenderer itemRenderer, Entity entity, ItemStack itemStack, boolean flag) {
    }

    @Override
    public void renderItemIntoGui(Tessellator t, Font font, TextureManager textures, ItemStack itemStack, int x, int y, float size, float transparent) {
    }

    @Override
    public void renderItemOverlayIntoGUI(Tessellator t, Font font, TextureManager textures, ItemStack itemstack, int x, int y, String text, float transparent) {
    }

    @Override
    public void renderAsItemEntity(Tessellator t, Entity entity, Random random, ItemStack itemstack, int renderPass, float offsetX, float offsetY, float offsetZ) {
    }

    @Override
    public void renderItemInWorld(Tessellator t, Entity entity, ItemStack itemstack, float rot, float util, boolean over) {
    }

    @Override
    public IconCoordinate getIcon(Entity entity, ItemStack itemstack) {
        return null;
    }
}
