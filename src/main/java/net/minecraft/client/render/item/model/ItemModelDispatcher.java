/*
 * Keeps one shared table that maps each Item to the ItemModel that draws it, filled once while the
 * class initializes. The private constructor registers hand-picked models, adding full-3D,
 * full-bright or rotation flags through chained setters. It then walks the block list and gives
 * every block item still without an entry a plain block model. Lookups go through getDispatch,
 * which maps a null stack to the empty model and otherwise resolves by the stack's item.
 * addDispatch keys each model by its own item field, so that field decides where a model is filed.
 */
package net.minecraft.client.render.item.model;

import net.minecraft.client.util.dispatch.Dispatcher;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.item.block.ItemBlock;

/**
 * Item is the lookup key and ItemModel the value; getDefault is overridden here so the base class
 * hands out the empty model as its default.
 */
public class ItemModelDispatcher extends Dispatcher<Item, ItemModel> {
    /**
     * Static fields initialize in textual order, so this constructor runs while emptyModel is
     * still null; nothing added to the constructor may depend on emptyModel or getDefault.
     */
    private static final ItemModelDispatcher instance = new ItemModelDispatcher();

    /**
     * A single ItemModelNone shared by every caller; getDispatch returns it for a null stack, and
     * getDefault returns it as well.
     */
    public static final ItemModel emptyModel = new ItemModelNone();

    /**
     * The instance is built eagerly during class initialization, which the JVM completes before
     * any caller sees it, so no locking is needed here.
     */
    public static ItemModelDispatcher getInstance() {
        return instance;
    }

    @Override
    public ItemModel getDefault() {
        return emptyModel;
    }

    /**
     * A null stack short-circuits to emptyModel before getItem is called, so callers can pass an
     * empty slot straight in. A non-null stack is resolved only by its item through the inherited
     * Item overload, so every stack of the same item gets the same model whatever its count or
     * other data.
     */
    public ItemModel getDispatch(ItemStack stack) {
        if(stack == null) {
            return emptyModel;
        } else {
            return getDispatch(stack.getItem());
        }
    }

    /**
     * Keys the model by its own item field rather than a separate argument, so a model whose item
     * is reassigned after this call stays filed under the old key.
     */
    public void addDispatch(ItemModel dispatchable)
    {
        this.dispatches.put(dispatchable.item, dispatchable);
    }

    /**
     * Private so the static instance is the only table. Order matters: everything registered
     * before the block loop is already present when the loop runs, so these entries keep their
     * special flags instead of being replaced by a plain block model.
     */
    private ItemModelDispatcher() {
        // setFull3D goes on tools, swords, hoes, the stick, the bone and similar held items, while
        // items such as the iron fire striker three lines down keep the model's default.
        addDispatch((new ItemModelStandard(Items.TOOL_SHOVEL_IRON, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_PICKAXE_IRON, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_AXE_IRON, "minecraft")).setFull3D());
        addDispatch(new ItemModelStandard(Items.TOOL_FIRESTRIKER_IRON, "minecraft"));
        addDispatch(new ItemModelStandard(Items.FOOD_APPLE, "minecraft"));
        // The bow uses its own ItemModelBow subclass rather than ItemModelStandard, unlike the
        // arrow registered next.
        addDispatch(new ItemModelBow(Items.TOOL_BOW, "minecraft"));
        addDispatch(new ItemModelStandard(Items.AMMO_ARROW, "minecraft"));
        // Coal gets a dedicated ItemModelCoal, while the other raw materials around it use the
        // standard model.
        addDispatch(new ItemModelCoal(Items.COAL, "minecraft"));
        addDispatch(new ItemModelStandard(Items.DIAMOND, "minecraft"));
        addDispatch(new ItemModelStandard(Items.INGOT_IRON, "minecraft"));
        addDispatch(new ItemModelStandard(Items.INGOT_GOLD, "minecraft"));
        addDispatch((new ItemModelStandard(Items.TOOL_SWORD_IRON, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_SWORD_WOOD, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_SHOVEL_WOOD, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_PICKAXE_WOOD, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_AXE_WOOD, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_SWORD_STONE, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_SHOVEL_STONE, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_PICKAXE_STONE, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_AXE_STONE, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_SWORD_DIAMOND, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_SHOVEL_DIAMOND, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_PICKAXE_DIAMOND, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_AXE_DIAMOND, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.STICK, "minecraft")).setFull3D());
        addDispatch(new ItemModelStandard(Items.BOWL, "minecraft"));
        addDispatch(new ItemModelStandard(Items.FOOD_STEW_MUSHROOM, "minecraft"));
        addDispatch((new ItemModelStandard(Items.TOOL_SWORD_GOLD, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_SHOVEL_GOLD, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_PICKAXE_GOLD, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_AXE_GOLD, "minecraft")).setFull3D());
        addDispatch(new ItemModelStandard(Items.STRING, "minecraft"));
        addDispatch(new ItemModelStandard(Items.FEATHER_CHICKEN, "minecraft"));
        addDispatch(new ItemModelStandard(Items.SULPHUR, "minecraft"));
        addDispatch((new ItemModelStandard(Items.TOOL_HOE_WOOD, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_HOE_STONE, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_HOE_IRON, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_HOE_DIAMOND, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_HOE_GOLD, "minecraft")).setFull3D());
        addDispatch(new ItemModelStandard(Items.SEEDS_WHEAT, "minecraft"));
        addDispatch(new ItemModelStandard(Items.WHEAT, "minecraft"));
        addDispatch(new ItemModelStandard(Items.FOOD_BREAD, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_HELMET_LEATHER, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_CHESTPLATE_LEATHER, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_LEGGINGS_LEATHER, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_BOOTS_LEATHER, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_HELMET_CHAINMAIL, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_CHESTPLATE_CHAINMAIL, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_LEGGINGS_CHAINMAIL, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_BOOTS_CHAINMAIL, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_HELMET_IRON, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_CHESTPLATE_IRON, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_LEGGINGS_IRON, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_BOOTS_IRON, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_HELMET_DIAMOND, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_CHESTPLATE_DIAMOND, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_LEGGINGS_DIAMOND, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_BOOTS_DIAMOND, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_HELMET_GOLD, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_CHESTPLATE_GOLD, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_LEGGINGS_GOLD, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_BOOTS_GOLD, "minecraft"));
        addDispatch(new ItemModelStandard(Items.FLINT, "minecraft"));
        addDispatch(new ItemModelStandard(Items.FOOD_PORKCHOP_RAW, "minecraft"));
        addDispatch(new ItemModelStandard(Items.FOOD_PORKCHOP_COOKED, "minecraft"));
        addDispatch(new ItemModelStandard(Items.PAINTING, "minecraft"));
        addDispatch(new ItemModelStandard(Items.FOOD_APPLE_GOLD, "minecraft"));
        addDispatch(new ItemModelStandard(Items.SIGN, "minecraft"));
        addDispatch(new ItemModelStandard(Items.DOOR_OAK, "minecraft"));
        addDispatch(new ItemModelStandard(Items.DOOR_GLASS, "minecraft"));
        // The painted oak door uses ItemModelDoorPainted, which takes no namespace argument, as
        // does ItemModelDye further down; the plain oak and glass doors above use the standard
        // model.
        addDispatch(new ItemModelDoorPainted(Items.DOOR_OAK_PAINTED));
        addDispatch(new ItemModelStandard(Items.BUCKET, "minecraft"));
        addDispatch(new ItemModelStandard(Items.BUCKET_WATER, "minecraft"));
        // Only the lava bucket is marked full bright; the empty, water and milk buckets use normal
        // lighting.
        addDispatch(new ItemModelStandard(Items.BUCKET_LAVA, "minecraft").setFullBright());
        addDispatch(new ItemModelStandard(Items.MINECART, "minecraft"));
        addDispatch(new ItemModelStandard(Items.SADDLE, "minecraft"));
        addDispatch(new ItemModelStandard(Items.DOOR_IRON, "minecraft"));
        addDispatch(new ItemModelStandard(Items.DUST_REDSTONE, "minecraft"));
        addDispatch(new ItemModelStandard(Items.AMMO_SNOWBALL, "minecraft"));
        addDispatch(new ItemModelStandard(Items.BOAT, "minecraft"));
        addDispatch(new ItemModelStandard(Items.LEATHER, "minecraft"));
        addDispatch(new ItemModelStandard(Items.BUCKET_MILK, "minecraft"));
        addDispatch(new ItemModelStandard(Items.BRICK_CLAY, "minecraft"));
        addDispatch(new ItemModelStandard(Items.CLAY, "minecraft"));
        addDispatch(new ItemModelStandard(Items.SUGARCANE, "minecraft"));
        addDispatch(new ItemModelStandard(Items.PAPER, "minecraft"));
        addDispatch(new ItemModelStandard(Items.BOOK, "minecraft"));
        addDispatch(new ItemModelStandard(Items.SLIMEBALL, "minecraft"));
        addDispatch(new ItemModelStandard(Items.MINECART_CHEST, "minecraft"));
        addDispatch(new ItemModelStandard(Items.MINECART_FURNACE, "minecraft"));
        addDispatch(new ItemModelStandard(Items.EGG_CHICKEN, "minecraft"));
        addDispatch(new ItemModelStandard(Items.TOOL_COMPASS, "minecraft"));
        // The fishing rod is the only model given setRotateWhenRendering, chained after setFull3D.
        // Each setter returns the model, so the chain's result goes straight into addDispatch.
        addDispatch((new ItemModelFishingRod(Items.TOOL_FISHINGROD, "minecraft")).setFull3D().setRotateWhenRendering());
        addDispatch(new ItemModelStandard(Items.TOOL_CLOCK, "minecraft"));
        // Glowstone dust is full bright, matching the glowstone block registered near the end of
        // the constructor.
        addDispatch((new ItemModelStandard(Items.DUST_GLOWSTONE, "minecraft")).setFullBright());
        addDispatch(new ItemModelStandard(Items.FOOD_FISH_RAW, "minecraft"));
        addDispatch(new ItemModelStandard(Items.FOOD_FISH_COOKED, "minecraft"));
        addDispatch(new ItemModelDye(Items.DYE));
        addDispatch((new ItemModelStandard(Items.BONE, "minecraft")).setFull3D());
        addDispatch(new ItemModelStandard(Items.DUST_SUGAR, "minecraft"));
        addDispatch(new ItemModelStandard(Items.FOOD_CAKE, "minecraft"));
        addDispatch(new ItemModelStandard(Items.FOOD_PUMPKIN_PIE, "minecraft"));
        addDispatch(new ItemModelStandard(Items.BED, "minecraft"));
        addDispatch(new ItemModelStandard(Items.REPEATER, "minecraft"));
        addDispatch(new ItemModelStandard(Items.FOOD_COOKIE, "minecraft"));
        // Maps get their own ItemModelMap subclass instead of the standard model.
        addDispatch(new ItemModelMap(Items.MAP, "minecraft"));
        addDispatch(new ItemModelStandard(Items.TOOL_SHEARS, "minecraft"));
        addDispatch((new ItemModelStandard(Items.NETHERCOAL, "minecraft")).setFullBright());
        addDispatch(new ItemModelStandard(Items.ARMOR_HELMET_STEEL, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_CHESTPLATE_STEEL, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_LEGGINGS_STEEL, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ARMOR_BOOTS_STEEL, "minecraft"));
        addDispatch((new ItemModelStandard(Items.TOOL_SWORD_STEEL, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_SHOVEL_STEEL, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_PICKAXE_STEEL, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_AXE_STEEL, "minecraft")).setFull3D());
        addDispatch((new ItemModelStandard(Items.TOOL_HOE_STEEL, "minecraft")).setFull3D());
        addDispatch(new ItemModelStandard(Items.INGOT_STEEL, "minecraft"));
        addDispatch(new ItemModelStandard(Items.INGOT_STEEL_CRUDE, "minecraft"));
        // The fireball ammo is marked full bright, like nethercoal above.
        addDispatch((new ItemModelStandard(Items.AMMO_FIREBALL, "minecraft")).setFullBright());
        addDispatch(new ItemModelStandard(Items.ARMOR_QUIVER_GOLD, "minecraft"));
        addDispatch((new ItemModelStandard(Items.HANDCANNON_UNLOADED, "minecraft")).setFull3D());
        addDispatch(new ItemModelStandard(Items.CHAINLINK, "minecraft"));
        addDispatch(new ItemModelStandard(Items.CLOTH, "minecraft"));
        addDispatch(new ItemModelStandard(Items.AMMO_CHARGE_EXPLOSIVE, "minecraft"));
        // The loaded hand cannon is full 3D and full bright, while the unloaded one above is only
        // full 3D, so loading changes its lighting.
        addDispatch((new ItemModelStandard(Items.HANDCANNON_LOADED, "minecraft")).setFull3D().setFullBright());
        addDispatch(new ItemModelStandard(Items.AMMO_ARROW_GOLD, "minecraft"));
        // The plain quiver uses ItemModelQuiver, while the gold quiver registered earlier uses the
        // standard model.
        addDispatch(new ItemModelQuiver(Items.ARMOR_QUIVER, "minecraft"));
        addDispatch(new ItemModelStandard(Items.TOOL_CALENDAR, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ORE_RAW_GOLD, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ORE_RAW_IRON, "minecraft"));
        addDispatch(new ItemModelStandard(Items.QUARTZ, "minecraft"));
        addDispatch(new ItemModelStandard(Items.OLIVINE, "minecraft"));
        addDispatch(new ItemModelStandard(Items.AMMO_PEBBLE, "minecraft"));
        addDispatch(new ItemModelStandard(Items.FOOD_CHERRY, "minecraft"));
        addDispatch(new ItemModelStandard(Items.BUCKET_ICECREAM, "minecraft"));
        addDispatch(new ItemModelStandard(Items.AMMO_ARROW_PURPLE, "minecraft"));
        // Labels use the ItemModelLabel subclass instead of the standard model.
        addDispatch(new ItemModelLabel(Items.LABEL, "minecraft"));
        addDispatch(new ItemModelStandard(Items.JAR, "minecraft"));
        addDispatch((new ItemModelStandard(Items.LANTERN_FIREFLY_GREEN, "minecraft")).setFullBright());
        addDispatch((new ItemModelStandard(Items.LANTERN_FIREFLY_BLUE, "minecraft")).setFullBright());
        addDispatch((new ItemModelStandard(Items.LANTERN_FIREFLY_ORANGE, "minecraft")).setFullBright());
        addDispatch((new ItemModelStandard(Items.LANTERN_FIREFLY_RED, "minecraft")).setFullBright());
        addDispatch(new ItemModelStandard(Items.BASKET, "minecraft"));
        // setFullBright and setFull3D give the same result whether or not the constructor call is
        // wrapped in extra parentheses, as here and on the lava bucket.
        addDispatch(new ItemModelStandard(Items.FLAG, "minecraft").setFull3D());
        addDispatch(new ItemModelStandard(Items.ARMOR_BOOTS_ICESKATES, "minecraft"));
        addDispatch(new ItemModelStandard(Items.TOOL_SHEARS_STEEL, "minecraft"));
        addDispatch(new ItemModelStandard(Items.TOOL_FIRESTRIKER_STEEL, "minecraft"));
        addDispatch(new ItemModelStandard(Items.SEEDS_PUMPKIN, "minecraft"));
        addDispatch(new ItemModelStandard(Items.SEAT, "minecraft"));
        addDispatch(new ItemModelStandard(Items.ROPE, "minecraft"));
        addDispatch((new ItemModelStandard(Items.WAND_MONSTER_SPAWNER, "minecraft")).setFull3D());
        addDispatch(new ItemModelStandard(Items.DOOR_STEEL, "minecraft"));
        // The paintbrush combines its own ItemModelPaintbrush subclass with the full-3D flag.
        addDispatch((new ItemModelPaintbrush(Items.PAINTBRUSH, "minecraft")).setFull3D());
        // music discs
        addDispatch(new ItemModelStandard(Items.RECORD_13, "minecraft"));
        addDispatch(new ItemModelStandard(Items.RECORD_CAT, "minecraft"));
        addDispatch(new ItemModelStandard(Items.RECORD_BLOCKS, "minecraft"));
        addDispatch(new ItemModelStandard(Items.RECORD_CHIRP, "minecraft"));
        addDispatch(new ItemModelStandard(Items.RECORD_FAR, "minecraft"));
        addDispatch(new ItemModelStandard(Items.RECORD_MALL, "minecraft"));
        addDispatch(new ItemModelStandard(Items.RECORD_MELLOHI, "minecraft"));
        addDispatch(new ItemModelStandard(Items.RECORD_STAL, "minecraft"));
        addDispatch(new ItemModelStandard(Items.RECORD_STRAD, "minecraft"));
        addDispatch(new ItemModelStandard(Items.RECORD_WARD, "minecraft"));
        addDispatch(new ItemModelStandard(Items.RECORD_WAIT, "minecraft"));
        addDispatch(new ItemModelStandard(Items.RECORD_DOG, "minecraft"));

        // These block items are registered before the loop so they keep full-bright lighting. The
        // cast requires each block's asItem() to return an ItemBlock, or a ClassCastException is
        // thrown while the singleton is built and the class fails to initialize.
        addDispatch(new ItemModelBlock((ItemBlock)Blocks.TORCH_COAL.asItem()).setFullBright());
        addDispatch(new ItemModelBlock((ItemBlock)Blocks.TORCH_REDSTONE_ACTIVE.asItem()).setFullBright());
        addDispatch(new ItemModelBlock((ItemBlock)Blocks.GLOWSTONE.asItem()).setFullBright());
        addDispatch(new ItemModelBlock((ItemBlock)Blocks.PUMPKIN_CARVED_ACTIVE.asItem()).setFullBright());
        addDispatch(new ItemModelBlock((ItemBlock)Blocks.LAMP_ACTIVE.asItem()).setFullBright());
        // Both portal blocks are full bright, like the torches, glowstone, lit pumpkin and lit
        // lamp above.
        addDispatch(new ItemModelBlock((ItemBlock)Blocks.PORTAL_PARADISE.asItem()).setFullBright());
        addDispatch(new ItemModelBlock((ItemBlock)Blocks.PORTAL_NETHER.asItem()).setFullBright());

        // default block models for every block item not registered above
        for (int i=0; i < Blocks.blocksList.length; i++) {
            // The blocks list may hold null slots, which are skipped before asItem is called on
            // them.
            if (Blocks.blocksList[i] == null) continue;
            Item item = Blocks.blocksList[i].asItem();
            // Two checks apply here. An item that already has an entry is left alone: when the
            // loop reaches the glowstone block, its item was registered full bright above, so
            // containsKey is true and no plain model replaces it. Items that are not ItemBlock
            // instances get no default model from this loop. If two blocks return the same item,
            // only the first in array order gets a model.
            if (!dispatches.containsKey(item) && item instanceof ItemBlock) {
                // New default block models have no flags set, so they use the ItemModelBlock
                // defaults.
                addDispatch(new ItemModelBlock((ItemBlock)item));
            }
        }
    }
}
