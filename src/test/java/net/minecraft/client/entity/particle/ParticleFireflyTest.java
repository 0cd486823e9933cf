/*
 * Checks a red firefly spawned by name: its starting colour, its full-bright lightmap and the
 * colour of the quad it draws at several ages. It also checks that ticking through the engine and
 * through tickGui both end in removal; ticksToRemoval drives either path and checks each step.
 */
package net.minecraft.client.entity.particle;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.LightmapHelper;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.entity.animal.MobFireflyCluster.FireflyColor;
import net.minecraft.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ParticleFireflyTest {
    /**
     * Expects one quad and reads the packed colour of its first vertex, comparing red, green and
     * blue (shifts 16, 8 and 0) within 9 out of 255. It clears the vertices so the next render
     * starts empty.
     */
    private static void assertQuadColour(Tessellator t, float[] rgb) {
        assertEquals(4, t.vertices.size());
        int c = t.vertices.get(0).color();
        for (int i = 0; i < 3; i++) assertEquals(rgb[i] * 255, c >> (16 - 8 * i) & 0xFF, 9.0);
        t.vertices.clear();
    }

    /** Ticks until the firefly is removed; every step follows its own motion, at most 1/60 a tick sideways. */
    private static int ticksToRemoval(ParticleFirefly fly, Runnable tick) {
        int ticks = 0;
        while (!fly.removed) {
            double x = fly.x, y = fly.y;
            tick.run();
            ticks++;
            // The position must move by exactly the velocity each tick, and the 200 cap stops a
            // firefly that is never removed.
            assertEquals(fly.xd, fly.x - x, 1e-9);
            assertEquals(fly.yd, fly.y - y, 1e-9);
            assertTrue(Math.abs(fly.xd) <= 1 / 60.0 && ticks < 200);
        }
        // Removal must come after the lifetime and at a brightness under 0.01.
        assertTrue(ticks > fly.lifetime && fly.getInternalBrightness(1) < 0.01F);
        return ticks;
    }

    @Test
    void aFireflyPulsesInItsColourCirclesAndGoesOutAtADarkPointAfterItsLifetime(@TempDir File dir) {
        Minecraft mc = new Minecraft(dir);
        mc.changeWorld(new World());
        ParticleFirefly fly = (ParticleFirefly) mc.particleEngine.spawnParticle("fireflyRed", 0.5, 10, 0.5, 0, 0, 0, 0);
        float[] mid = FireflyColor.RED.getMidColor();
        assertArrayEquals(mid, new float[]{fly.rCol, fly.gCol, fly.bCol});
        // The lightmap coordinate for full block light and sky light, 15 each.
        assertEquals(LightmapHelper.getLightmapCoord(15, 15), fly.getLightmapCoord(0));

        Tessellator t = new Tessellator();
        fly.renderParticleInGui(t, 1);
        assertQuadColour(t, mid);
        fly.setAge(6);
        assertEquals(0.9987F, fly.getInternalBrightness(0), 1e-4);
        // Turned on only for this render, which must write the firefly's own lightmap coordinate
        // into the vertex, then turned off again.
        LightmapHelper.lightmapEnabled = true;
        fly.render(t, 1, 0, 0, 0, 1, 1, 0, 0, 1);
        assertEquals(fly.getLightmapCoord(1), t.vertices.get(0).lightmap());
        assertQuadColour(t, new float[]{1.0F, 0.4F, 0.35F});
        LightmapHelper.lightmapEnabled = false;
        fly.setAge(19);
        fly.renderParticleInGui(t, 1);
        assertQuadColour(t, new float[]{96 / 255F, 54 / 255F, 0});

        // The age is reset so the removal run starts from a fresh lifetime.
        fly.setAge(0);
        ticksToRemoval(fly, mc.particleEngine::tick);
        assertFalse(mc.particleEngine.particles.contains(fly));

        // Built with a null world, as in a GUI, and ticked only through tickGui.
        ParticleFirefly inGui = new ParticleFirefly(null, 0, 0, 0, 0, 0, 0, FireflyColor.BLUE.getId());
        assertArrayEquals(FireflyColor.BLUE.getMidColor(), new float[]{inGui.rCol, inGui.gCol, inGui.bCol});
        inGui.tickGui();
        assertEquals(Math.cos(0.15) / 60, Math.abs(inGui.yd), 1e-6);
        ticksToRemoval(inGui, inGui::tickGui);
    }
}
