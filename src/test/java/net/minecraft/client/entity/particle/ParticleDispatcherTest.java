/*
 * Spawns every particle name through the client's ParticleEngine and checks which class each name
 * builds and when a factory refuses. A single host and world are shared by both tests, and spawn
 * is the only way in: it also checks that the engine's list grew by one for a particle and stayed
 * the same for null. The factories depend on state set here: the slime particle setting, the block
 * at the spawn point and the data argument.
 */
package net.minecraft.client.entity.particle;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.ParticleEngine;
import net.minecraft.client.render.block.color.BlockColorDispatcher;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.Items;
import net.minecraft.core.util.helper.BlockParticleHelper;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ParticleDispatcherTest {
    @TempDir
    static File gameDir;
    static Minecraft mc;
    static ParticleEngine engine;

    @BeforeAll
    static void host() {
        mc = new Minecraft(gameDir);
        mc.changeWorld(new World());
        engine = mc.particleEngine;
    }

    /**
     * Passes fixed velocities 0.1, 0.2 and 0.3 so a test can check they reach the particle.
     */
    static Particle spawn(String name, double x, double y, double z, int data) {
        int before = engine.particles.size();
        Particle p = engine.spawnParticle(name, x, y, z, 0.1, 0.2, 0.3, data);
        assertEquals(before + (p == null ? 0 : 1), engine.particles.size());
        return p;
    }

    @Test
    void theEngineSpawnsEveryRegisteredNameAsItsClass() {
        // slimechunk yields null while this setting is off, and the leaf factory needs leaves in
        // the particle's block cell, here (0,0,0) for a spawn at 0.5.
        mc.gameSettings.slimeParticles.value = true;
        mc.currentWorld.setBlockWithNotify(0, 0, 0, Blocks.LEAVES_OAK.id());
        Map<String, Class<?>> classes = Map.ofEntries(Map.entry("bubble", ParticleBubble.class), Map.entry("smoke", ParticleSmoke.class),
                Map.entry("note", ParticleNote.class), Map.entry("portal", ParticlePortal.class), Map.entry("explode", ParticleExplode.class),
                Map.entry("flame", ParticleFlame.class), Map.entry("blueflame", ParticleFlame.class), Map.entry("soulflame", ParticleFlame.class),
                Map.entry("lava", ParticleLava.class), Map.entry("footstep", ParticleFootstep.class), Map.entry("splash", ParticleSplash.class),
                Map.entry("largesmoke", ParticleSmoke.class), Map.entry("puffrgb", ParticlePuffRGB.class), Map.entry("reddust", ParticleRedstoneDust.class),
                Map.entry("item", ParticleItemBreaking.class), Map.entry("block", ParticleBlockBreaking.class), Map.entry("snowshovel", ParticleSnowShovel.class),
                Map.entry("heart", ParticleHeart.class), Map.entry("slimechunk", ParticleSlimeChunk.class), Map.entry("fireflyGreen", ParticleFirefly.class),
                Map.entry("fireflyBlue", ParticleFirefly.class), Map.entry("fireflyOrange", ParticleFirefly.class), Map.entry("fireflyRed", ParticleFirefly.class),
                Map.entry("arrowtrail", ParticleArrowGolden.class), Map.entry("fallingleaf", ParticleLeaf.class), Map.entry("dripWater", ParticleFluidDrip.class),
                Map.entry("dripLava", ParticleFluidDrip.class));
        // Compares as sets, so a name registered without a row in the map, or a row with no
        // registration, fails.
        assertEquals(classes.keySet(), Set.copyOf(ParticleDispatcher.getInstance().getParticleIds()));
        for (Map.Entry<String, Class<?>> e : classes.entrySet()) {
            // Data 1 goes to every factory; for item it is read as item id 1.
            Particle p = spawn(e.getKey(), 0.5, 0.5, 0.5, 1);
            assertSame(e.getValue(), p.getClass(), e.getKey());
            assertSame(mc.currentWorld, p.world);
            assertEquals(0.5, p.x, 1e-9);
        }
        assertEquals(0.1, ((ParticleBubble) spawn("bubble", 1, 2, 3, 0)).xd, 1e-9);
        // An unknown name gives null and, by spawn's check, adds nothing to the engine.
        assertNull(spawn("nosuchparticle", 1, 2, 3, 0));
    }

    @Test
    void conditionalFactoriesFollowTheSettingTheBlockBelowAndTheData() {
        mc.gameSettings.slimeParticles.value = false;
        assertNull(spawn("slimechunk", 1, 2, 3, 0));
        mc.gameSettings.slimeParticles.value = true;
        assertSame(Items.SLIMEBALL, ((ParticleSlimeChunk) spawn("slimechunk", 1, 2, 3, 0)).item);

        // Leaves at x -1: the spawn at x 0.5 falls in cell 0 and is refused, while the one at -0.5
        // floors into cell -1 and gets a leaf.
        mc.currentWorld.setBlockWithNotify(-1, 4, 0, Blocks.LEAVES_OAK.id());
        assertNull(spawn("fallingleaf", 0.5, 4.5, 0.5, 0));
        assertInstanceOf(ParticleLeaf.class, spawn("fallingleaf", -0.5, 4.5, 0.5, 0));

        assertSame(Items.FOOD_APPLE, ((ParticleItemBreaking) spawn("item", 1, 2, 3, Items.FOOD_APPLE.id)).item);
        // Item ids are clamped into itemsList: -5 takes index 0 and Integer.MAX_VALUE takes the
        // last index.
        assertSame(Item.itemsList[0], ((ParticleItemBreaking) spawn("item", 1, 2, 3, -5)).item);
        assertSame(Item.itemsList[Item.itemsList.length - 1], ((ParticleItemBreaking) spawn("item", 1, 2, 3, Integer.MAX_VALUE)).item);

        // The data packs block id, side and metadata together, and the particle unpacks all three.
        ParticleBlockBreaking crumb = (ParticleBlockBreaking) spawn("block", 1, 2, 3, BlockParticleHelper.encodeBlockParticleData(Blocks.STONE.id(), Side.EAST, 3));
        assertSame(Blocks.STONE, crumb.block);
        assertEquals(Side.EAST, crumb.side);
        assertEquals(3, crumb.meta);

        // The drip takes its tint from the water colour dispatcher at its position; asserting that
        // this colour is not plain white keeps the check from passing for an untinted particle.
        int water = BlockColorDispatcher.getInstance().getDispatch(Blocks.FLUID_WATER_STILL).getWorldColor(mc.currentWorld, 1, 2, 3);
        assertNotEquals(0xFFFFFF, water);
        Particle drip = spawn("dripWater", 1, 2, 3, 0);
        // The channels are floats from 0 to 1, scaled to 0-255 and packed as 0xRRGGBB for the
        // comparison.
        assertEquals(water, Math.round(drip.rCol * 255) << 16 | Math.round(drip.gCol * 255) << 8 | Math.round(drip.bCol * 255));
    }
}
