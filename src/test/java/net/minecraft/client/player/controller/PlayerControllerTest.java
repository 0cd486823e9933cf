/*
 * Exercises the host's player controller, with a new host and World built for each test. The tests
 * cover survival mining progress, dig sounds, particles and damage overlays; using items on blocks
 * and in hand; attacking and interacting with entities; and inventory clicks. They then check how
 * block strength sets the number of calls to break a block and the delay afterwards, the creative
 * and spectator rules, and carrying a block entity. Blocks are placed along y 64, z 0, and mine()
 * ticks the controller, makes one continue call and reports whether the block is gone.
 */
package net.minecraft.client.player.controller;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.render.entity.EntityRenderDispatcher;
import net.minecraft.client.render.entity.EntityRendererMinecartTest;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.InventoryAction;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.entity.EntityItem;
import net.minecraft.core.entity.animal.MobWolf;
import net.minecraft.core.entity.player.Container;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.entity.vehicle.MinecartEntity;
import net.minecraft.core.enums.EnumBlockSoundEffectType;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.player.gamemode.Gamemode;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerControllerTest {
    private Minecraft mc;
    private PlayerController pc;
    private World world;
    private PlayerLocal p;

    @BeforeEach
    void enterWorld() {
        mc = new Minecraft(new File(System.getProperty("user.home"), "game"));
        mc.changeWorld(world = new World());
        pc = mc.playerController;
        p = mc.thePlayer;
    }

    private void set(int x, Block<?> block) {
        // A null block places air, id 0.
        world.setBlockWithNotify(x, 64, 0, block == null ? 0 : block.id());
    }

    private boolean mine(int x) {
        // The tick runs before every continue call, so each mine() is one game tick of mining at
        // the top face's centre.
        pc.tick();
        pc.continueDestroyBlock(x, 64, 0, Side.TOP, 0.5, 0.5);
        return world.getBlockId(x, 64, 0) == 0;
    }

    private long drops() {
        return world.loadedEntityList.stream().filter(e -> e instanceof EntityItem).count();
    }

    @Test
    void survivalPlayerMinesUsesAttacksAndClicksThroughTheHostsController() {
        assertInstanceOf(PlayerControllerSP.class, pc);
        assertEquals(-180F, p.yRot);
        ItemStack pick = p.inventory.mainInventory[0] = new ItemStack(Items.TOOL_PICKAXE_IRON);
        set(0, Blocks.STONE);
        // The start call counts as the first of the calls counted below.
        pc.startDestroyBlock(0, 64, 0, Side.TOP, 0.5, 0.5, false);
        int calls = 1;
        for (; !mine(0); calls++) {
            // One dig sound per four calls: (calls + 3) / 4 gives 1 for calls 1 to 4 and 2 for
            // calls 5 to 8; one particle is added per call.
            assertEquals((calls + 3) / 4, world.blockSounds.stream().filter(s -> s.type() == EnumBlockSoundEffectType.DIG).count());
            assertEquals(calls, mc.particleEngine.particles.size());
            if (calls == 2) {
                pc.render(0.5F); // strength 6/1.5/30: 0.133 last tick, 0.267 now
                // render interpolates between the previous and the current damage by the partial
                // tick: 0.133 + 0.5 × 0.133 = 0.2, stored for both the HUD and the world renderer.
                assertEquals(0.2F, mc.hudIngame.damageGuiPartialTime, 1e-5);
                assertEquals(0.2F, mc.renderGlobal.damagePartialTime, 1e-5);
            }
        }
        // At 1/7.5 per call, seven calls reach 0.933 and the eighth reaches 1.067, which breaks
        // the stone.
        assertEquals(8, calls);
        assertEquals(1, drops());
        assertEquals(2001, world.blockEvents.get(0).event());
        EntityItem drop = (EntityItem) world.loadedEntityList.stream().filter(e -> e instanceof EntityItem).findFirst().orElseThrow();
        assertEquals(Blocks.STONE.id(), drop.item.itemID);
        // Breaking the stone moves the pickaxe's metadata from 0 to 1.
        assertEquals(1, pick.getMetadata());
        pc.render(1F);
        // After the break, a render at partial 1 shows no damage overlay.
        assertEquals(0F, mc.hudIngame.damageGuiPartialTime);

        set(1, Blocks.DOOR_PLANKS_OAK);
        // Using the pickaxe on the door goes to the door, whose metadata becomes 4.
        assertTrue(pc.useItemOn(p, world, pick, 1, 64, 0, Side.TOP, 0.5, 0.5));
        assertEquals(4, world.getBlockMetadata(1, 64, 0));
        ItemStack dirt = new ItemStack(Blocks.DIRT.asItem(), 2);
        set(2, Blocks.STONE);
        // Dirt used on the stone's top face lands one block up, at y 65, and the stack shrinks
        // from 2 to 1.
        assertTrue(pc.useItemOn(p, world, dirt, 2, 64, 0, Side.TOP, 0.5, 0.5));
        assertEquals(Blocks.DIRT.id(), world.getBlockId(2, 65, 0));
        assertEquals(1, dirt.stackSize);

        p.inventory.currentItem = 1;
        p.inventory.mainInventory[1] = new ItemStack(Items.FOOD_APPLE, 2);
        p.health = 10;
        // An apple is eaten only below full health; the stack goes 2, 1, then its slot is emptied.
        assertTrue(pc.useItem(p, world, p.inventory.mainInventory[1]));
        assertEquals(1, p.inventory.mainInventory[1].stackSize);
        assertTrue(pc.useItem(p, world, p.inventory.mainInventory[1]));
        assertNull(p.inventory.mainInventory[1]);
        p.inventory.mainInventory[1] = new ItemStack(Items.FOOD_APPLE, 1);
        p.health = p.getMaxHealth();
        assertFalse(pc.useItem(p, world, p.inventory.mainInventory[1])); // full health: unchanged
        assertNotNull(p.inventory.mainInventory[1]);

        MobWolf wolf = new MobWolf(world);
        // The held apple deals 1 damage.
        pc.attack(p, wolf);
        assertEquals(wolf.getMaxHealth() - 1, wolf.health);
        MinecartEntity cart = new MinecartEntity(world, 2);
        p.inventory.mainInventory[1] = new ItemStack(Items.COAL, 2);
        // Coal used on a type 2 minecart is taken one at a time and fuels it, after which its
        // renderer draws the lit furnace; a type 1 cart and an empty hand are refused.
        assertTrue(pc.interact(p, cart));
        assertEquals(1, p.inventory.mainInventory[1].stackSize);
        assertTrue(cart.fuel > 0);
        Tessellator.instance.vertices.clear();
        EntityRenderDispatcher.getInstance().getRenderer(cart).render(Tessellator.instance, cart, 0, 64, 0, 0, 1);
        assertTrue(EntityRendererMinecartTest.drew(Blocks.FURNACE_STONE_ACTIVE));
        assertFalse(pc.interact(p, new MinecartEntity(world, 1)));
        p.inventory.mainInventory[1] = null;
        assertFalse(pc.interact(p, cart));

        Container open = p.craftingInventory = new Container(p.inventory);
        // With a container open, a left click on slot 7 picks up the pickaxe from mainInventory[0]
        // and returns it.
        assertSame(pick, pc.handleInventoryMouseClick(7, InventoryAction.CLICK_LEFT, new int[]{0}, p));
        assertSame(pick, p.inventory.heldItem);
        // Closing returns the held item to its slot and points craftingInventory back at
        // inventorySlots.
        pc.handleCloseInventory(7, p);
        assertNull(p.inventory.heldItem);
        assertSame(pick, p.inventory.mainInventory[0]);
        assertSame(p.inventorySlots, p.craftingInventory);
        assertNotSame(open, p.craftingInventory);
    }

    @Test
    void strengthSetsCallsAndHitDelay() {
        // {strength, calls to break, calls skipped afterwards}
        float[][] cases = {{0.6F, 2, 2}, {0.45F, 3, 3}, {0.35F, 3, 4}, {0.25F, 5, 5}};
        for (int i = 0; i < cases.length; i++) {
            int id = 1000 + i;
            float strength = cases[i][0];
            // Each case gets a new block id from 1000 up, whose strength is fixed to the case's
            // value.
            Block<?> block = Blocks.blocksList[id] = new Block<>("tile.test" + i, id, Material.stone, new BlockLogic()) {
                @Override
                public float blockStrength(World w, int x, int y, int z, Side side, Player player) {
                    return strength;
                }
            };
            set(0, block);
            for (int c = 1; c < cases[i][1]; c++) assertFalse(mine(0), "case " + i);
            assertTrue(mine(0), "case " + i);
            set(0, block);
            // After a break, damage stays 0 for the skipped calls even though the block is back.
            for (int c = 0; c < cases[i][2]; c++) mine(0);
            assertEquals(0F, pc.currentDamage, "case " + i);
            mine(0);
            // The first call after the delay adds one strength of damage.
            assertEquals(strength, pc.currentDamage, "case " + i);
            pc.stopDestroyBlock(false);
            // After stopDestroyBlock, render shows no damage.
            pc.render(1F);
            assertEquals(0F, mc.renderGlobal.damagePartialTime);
        }
        // a new target restarts from zero
        set(0, Blocks.blocksList[1003]);
        set(1, Blocks.blocksList[1003]);
        mine(0);
        mine(0);
        mine(1);
        // Two calls on x 0 reach 0.5, but moving to x 1 starts again at one strength, 0.25.
        assertEquals(0.25F, pc.currentDamage);
        // strength 1 or more: a start leaves it, the first continue breaks it, one call is skipped
        set(0, Blocks.TORCH_COAL);
        set(1, Blocks.TORCH_COAL);
        pc.startDestroyBlock(0, 64, 0, Side.TOP, 0.5, 0.5, false);
        assertFalse(world.getBlockId(0, 64, 0) == 0);
        assertTrue(mine(0));
        // The break just before skips one call, so the next torch needs a second call.
        assertFalse(mine(1));
        assertTrue(mine(1));
        // releasing counts the delay down too
        set(0, Blocks.TORCH_COAL);
        pc.stopDestroyBlock(false);
        // stopDestroyBlock counts the delay from the last break down, so the next call breaks at
        // once.
        assertTrue(mine(0));
    }

    @Test
    void creativeBreaksAtOnceUnlessTaggedAndSpectatorDoesNothing() {
        // In creative, swingItem reports a swing.
        p.gamemode = Gamemode.creative;
        set(0, Blocks.STONE);
        assertTrue(pc.swingItem(false));
        p.isSwinging = false;
        assertFalse(mine(0)); // no breaking animation in creative
        // startDestroyBlock breaks the stone at once and drops nothing, which continue calls alone
        // do not do.
        pc.startDestroyBlock(0, 64, 0, Side.TOP, 0.5, 0.5, false);
        assertTrue(p.isSwinging);
        assertEquals(0, world.getBlockId(0, 64, 0));
        assertEquals(0, drops());
        p.inventory.mainInventory[0] = new ItemStack(Items.TOOL_SWORD_IRON);
        set(0, Blocks.STONE);
        p.isSwinging = false;
        // With the iron sword held, the start still swings but the stone stays.
        pc.startDestroyBlock(0, 64, 0, Side.TOP, 0.5, 0.5, false);
        assertTrue(p.isSwinging);
        assertEquals(Blocks.STONE.id(), world.getBlockId(0, 64, 0));

        // As a spectator, none of the calls below changes a block, the wolf or the inventory, and
        // none swings.
        p.gamemode = Gamemode.spectator;
        p.inventory.mainInventory[0] = null;
        set(1, Blocks.TORCH_COAL);
        set(2, Blocks.DOOR_PLANKS_OAK);
        p.isSwinging = false;
        pc.startDestroyBlock(1, 64, 0, Side.TOP, 0.5, 0.5, false);
        pc.continueDestroyBlock(1, 64, 0, Side.TOP, 0.5, 0.5);
        assertFalse(pc.destroyBlock(1, 64, 0, Side.TOP, p));
        assertFalse(pc.useItemOn(p, world, null, 2, 64, 0, Side.TOP, 0.5, 0.5));
        MobWolf wolf = new MobWolf(world);
        pc.attack(p, wolf);
        assertFalse(pc.useItem(p, world, new ItemStack(Items.FOOD_APPLE)));
        assertEquals(Blocks.TORCH_COAL.id(), world.getBlockId(1, 64, 0));
        assertEquals(0, world.getBlockMetadata(2, 64, 0));
        assertEquals(wolf.getMaxHealth(), wolf.health);
        assertFalse(p.isSwinging);
        p.inventory.mainInventory[0] = new ItemStack(Items.COAL, 1);
        assertFalse(pc.interact(p, new MinecartEntity(world, 2)));
        assertEquals(1, p.inventory.mainInventory[0].stackSize);
    }

    @Test
    void carriedObjectIsPickedUpBlocksMiningAndIsDroppedOnlyOnSuccess() {
        set(0, Blocks.CHEST_PLANKS_OAK);
        set(1, Blocks.STONE);
        set(2, Blocks.DOOR_PLANKS_OAK);
        world.setBlockWithNotify(1, 64, 1, Blocks.STONE.id());
        // sneaking with an item uses the item instead
        p.sneaking = true;
        ItemStack dirt = new ItemStack(Blocks.DIRT.asItem(), 1);
        assertTrue(pc.useItemOn(p, world, dirt, 0, 64, 0, Side.TOP, 0.5, 0.5));
        assertEquals(Blocks.DIRT.id(), world.getBlockId(0, 65, 0));
        assertNull(p.getHeldObject());
        var chest = world.getBlockEntity(0, 64, 0);
        // Sneaking with an empty hand lifts the chest's block entity and leaves air in its place.
        assertTrue(pc.useItemOn(p, world, null, 0, 64, 0, Side.TOP, 0.5, 0.5));
        assertSame(chest, p.getHeldObject());
        assertEquals(0, world.getBlockId(0, 64, 0));

        // While an object is carried, mining makes no progress and destroyBlock fails.
        pc.startDestroyBlock(1, 64, 0, Side.TOP, 0.5, 0.5, false);
        assertFalse(mine(1));
        assertFalse(pc.destroyBlock(1, 64, 0, Side.TOP, p));
        p.sneaking = false;
        // The door's own use still runs first and keeps the chest carried.
        assertTrue(pc.useItemOn(p, world, null, 2, 64, 0, Side.TOP, 0.5, 0.5)); // the door's handler first
        assertEquals(4, world.getBlockMetadata(2, 64, 0));
        // The south side of (1, 64, 0) would place at (1, 64, 1), which is taken, so nothing is
        // placed.
        assertFalse(pc.useItemOn(p, world, null, 1, 64, 0, Side.SOUTH, 0.5, 0.5)); // (1,64,1) is taken
        assertSame(chest, p.getHeldObject());
        // Placing on the top face puts the same block entity back at (1, 65, 0).
        assertTrue(pc.useItemOn(p, world, null, 1, 64, 0, Side.TOP, 0.5, 0.5));
        assertNull(p.getHeldObject());
        assertEquals(Blocks.CHEST_PLANKS_OAK.id(), world.getBlockId(1, 65, 0));
        assertSame(chest, world.getBlockEntity(1, 65, 0));
    }
}
