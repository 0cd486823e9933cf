/*
 * Checks that a firefly cluster draws nothing through `render`, while `renderPreview` draws at
 * most twenty fireflies as one quad each. The preview thins out once the fireflies outlive their
 * time, and is back to twenty by the last of twenty frames.
 */
package net.minecraft.client.render.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.entity.animal.MobFireflyCluster;
import net.minecraft.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MobRendererFireflyClusterTest {
    @Test
    void previewDrawsUpToTwentyFirefliesAndRefillsThem(@TempDir File dir) throws Exception {
        new Minecraft(dir);
        MobFireflyCluster cluster = new MobFireflyCluster(new World());
        EntityRenderer<MobFireflyCluster> renderer = EntityRenderDispatcher.getInstance().getRenderer(cluster);
        Tessellator t = Tessellator.instance;
        renderer.render(t, cluster, 0, 0, 0, 0, 1);
        // A plain render of the cluster adds no vertices.
        assertTrue(t.vertices.isEmpty());

        List<Integer> quads = new ArrayList<>();
        for (int frame = 0; frame < 20; frame++) {
            t.vertices.clear();
            renderer.renderPreview(t, cluster, 0, 0, 0, 0, 1);
            // Each preview call closes its own drawing batch before returning.
            assertFalse(t.isDrawing);
            quads.add(t.vertices.size() / 4);
            // Every firefly has gone dark past its life by its 44th tick (2.2 s); wait that out once.
            if (frame == 1) Thread.sleep(2300);
        }
        // Frames 0 to 2 are full. The pause happens after frame 1, so frame 3 is the first to show
        // fewer fireflies. Frame 19 being full again shows they are refilled rather than left
        // empty.
        assertEquals(List.of(20, 20, 20), quads.subList(0, 3));
        assertTrue(quads.get(3) < 20, quads::toString);
        assertTrue(quads.stream().allMatch(n -> n <= 20));
        assertEquals(20, quads.get(quads.size() - 1));
    }
}
