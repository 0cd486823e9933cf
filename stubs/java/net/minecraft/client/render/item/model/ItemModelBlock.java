// Stand-in of the game host: a block's item, drawn through its block model.
package net.minecraft.client.render.item.model;

import net.minecraft.client.render.Font;
import net.minecraft.client.render.ItemRenderer;
import net.minecraft.client.render.TextureManager;
import net.minecraft.client.render.block.model.BlockModel;
import net.minecraft.client.render.block.model.BlockModelDispatcher;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.block.ItemBlock;
import net.minecraft.core.util.helper.Side;

public class ItemModelBlock extends ItemModelStandard {
    public final ItemBlock itemBlock;

    public ItemModelBlock(ItemBlock itemBlock) {
        super(itemBlock, "minecraft");
        this.itemBlock = itemBlock;
    }

    public BlockModel<?> getBlockModel() {
        return BlockModelDispatcher.getInstance().getDispatch(itemBlock.getBlock());
    }

    @Override
    public IconCoordinate getIcon(Entity entity, ItemStack itemstack) {
        return getBlockModel().getBlockTextureFromSideAndMetadata(Side.TOP, itemstack == null ? 0 : itemstack.getMetadata());
    }

    @Override
    public void renderItem(Tessellator tessellator, ItemRenderer itemRenderer, ItemStack itemStack, Entity entity, float lightValue, boolean outsideItemFrame) {
        BlockModel<?> model = getBlockModel();
        if (model.shouldItemRender3d()) {
            model.renderBlockOnInventory(tessellator, itemStack.getMetadata(), fullBright ? 1.0F : lightValue, null);
        } else {
            super.renderItem(tessellator, itemRenderer, itemStack, entity, lightValue, outsideItemFrame);
        }
    }

    @Override
    public void renderItemIntoGui(Tessellator t, Font font, TextureManager textures, ItemStack itemStack, int x, int y, float size, float transparent) {
        BlockModel<?> model = getBlockModel();
        if (model.shouldItemRender3d()) {
            model.renderBlockOnInventory(t, itemStack.getMetadata(), 1.0F, transparent, null);
        } else {
            super.renderItemIntoGui(t, font, textures, itemStack, x, y, size, transparent);
        }
    }
}
