/*
 * Checks that the item model dispatcher gives every registered item and block item the right kind
 * of model with the right flags, and falls back to a shared empty model. It also checks that
 * `renderItem` shades vertices by the holding mob's brightness unless the model is full-bright.
 * The first test walks the item ids after the block range, then every block. `brightest` renders
 * one item and returns the highest low colour byte among its vertices.
 */
package net.minecraft.client.render.item.model;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.ItemRenderer;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.entity.animal.MobWolf;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.item.block.ItemBlock;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemModelDispatcherTest {
    static ItemModelDispatcher models;

    @BeforeAll
    static void host(@TempDir File dir) {
        new Minecraft(dir);
        models = ItemModelDispatcher.getInstance();
    }

    @Test
    void everyItemHasItsModelWithItsFlags() {
        List<Item> full3D = new ArrayList<>(), fullBright = new ArrayList<>(), rotating = new ArrayList<>();
        // Item ids start right after the block id range, and the loop stops at the first empty
        // slot.
        for (int id = Blocks.blocksList.length; Item.itemsList[id] != null; id++) {
            Item item = Item.itemsList[id];
            // The cast alone fails the test for any item whose model is not an
            // `ItemModelStandard`.
            ItemModelStandard model = (ItemModelStandard) models.getDispatch(new ItemStack(item));
            assertSame(item, model.item);
            assertFalse(model instanceof ItemModelBlock);
            if (model.full3D) full3D.add(item);
            if (model.fullBright) fullBright.add(item);
            if (model.rotateWhenRendering) rotating.add(item);
        }
        assertEquals(38, full3D.size());
        assertTrue(full3D.containsAll(List.of(Items.STICK, Items.BONE, Items.FLAG, Items.HANDCANNON_LOADED, Items.PAINTBRUSH)));
        // The order matters because items are collected in ascending id order.
        assertEquals(List.of(Items.BUCKET_LAVA, Items.DUST_GLOWSTONE, Items.NETHERCOAL, Items.AMMO_FIREBALL, Items.HANDCANNON_LOADED,
                Items.LANTERN_FIREFLY_GREEN, Items.LANTERN_FIREFLY_BLUE, Items.LANTERN_FIREFLY_ORANGE, Items.LANTERN_FIREFLY_RED), fullBright);
        assertEquals(List.of(Items.TOOL_FISHINGROD), rotating);
        // The bow gets its own model type, looked up through the overload that takes an `Item`.
        assertInstanceOf(ItemModelBow.class, models.getDispatch(Items.TOOL_BOW));

        List<Block<?>> bright = List.of(Blocks.TORCH_COAL, Blocks.TORCH_REDSTONE_ACTIVE, Blocks.GLOWSTONE, Blocks.PUMPKIN_CARVED_ACTIVE,
                Blocks.LAMP_ACTIVE, Blocks.PORTAL_PARADISE, Blocks.PORTAL_NETHER);
        for (Block<?> block : Blocks.blocksList) {
            if (block == null) continue;
            // Every block's item must dispatch to an `ItemModelBlock` wrapping that same block.
            // Only the blocks listed in `bright` are full-bright.
            ItemModelBlock model = (ItemModelBlock) models.getDispatch(block.asItem());
            assertSame(block, ((ItemBlock) model.item).getBlock());
            assertEquals(bright.contains(block), model.fullBright, block.getKey());
        }
    }

    @Test
    void nullStacksAndUnregisteredItemsGetTheEmptyModel() {
        assertSame(ItemModelDispatcher.emptyModel, models.getDispatch((ItemStack) null));
        // An item built with the last id of `itemsList` still maps to the empty model, as does a
        // null stack.
        Item unregistered = new Item("item.unregistered", Item.itemsList.length - 1);
        assertSame(ItemModelDispatcher.emptyModel, models.getDispatch(new ItemStack(unregistered)));
    }

    @Test
    void renderItemLightsByTheMobsBrightness() {
        // The world is null and the brightness is fixed at 0.4, so the shading is independent of
        // any world lighting.
        MobWolf dim = new MobWolf(null) {
            @Override
            public float getBrightness(float partialTick) {
                return 0.4F;
            }
        };
        // 0.4 × 255 = 102 = 0x66 for ordinary items and blocks, while the full-bright glowstone
        // dust and glowstone block stay at 0xFF.
        assertEquals(0x66, brightest(dim, Items.STICK));
        assertEquals(0xFF, brightest(dim, Items.DUST_GLOWSTONE));
        assertEquals(0x66, brightest(dim, Blocks.STONE.asItem()));
        assertEquals(0xFF, brightest(dim, Blocks.GLOWSTONE.asItem()));
    }

    static int brightest(MobWolf mob, Item item) {
        Tessellator t = Tessellator.instance;
        t.vertices.clear();
        models.getDispatch(item).renderItem(t, new ItemRenderer(), mob, new ItemStack(item));
        assertFalse(t.vertices.isEmpty());
        // Only the lowest byte of each packed colour is compared, and the maximum over all
        // vertices is taken.
        return t.vertices.stream().mapToInt(v -> v.color() & 0xFF).max().orElse(0);
    }
}
