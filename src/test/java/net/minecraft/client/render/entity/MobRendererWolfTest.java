/*
 * Checks the wolf renderer's body and armour layers, the tail angle it sets from the wolf's state,
 * and the item held in the mouth. One wolf is shared by all tests, and each test resets the armour
 * or held item it sets. `sway` renders the wolf at y 64 and returns the tail's `xRot`, which
 * rendering sets. `quadsOf` counts the captured quads that sample a given atlas icon.
 */
package net.minecraft.client.render.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.model.ModelWolf;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.entity.animal.MobWolf;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.item.material.ArmorMaterial;
import net.minecraft.core.world.World;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MobRendererWolfTest {
    static Minecraft mc;
    static final MobWolf wolf = new MobWolf(new World());
    static MobRenderer<MobWolf> renderer;
    static final List<Tessellator.Vertex> drawn = Tessellator.instance.vertices;

    @BeforeAll
    static void host(@TempDir File dir) {
        mc = new Minecraft(dir);
        renderer = (MobRenderer<MobWolf>) EntityRenderDispatcher.getInstance().getRenderer(wolf);
    }

    static float sway() {
        drawn.clear();
        renderer.render(Tessellator.instance, wolf, 0, 64, 0, 0, 1);
        // The tail angle is read after the render because the renderer sets it during that call.
        return ((ModelWolf) renderer.mainModel).wolfTail.xRot;
    }

    static long quadsOf(IconCoordinate i) {
        long n = 0;
        for (int q = 0; q < drawn.size(); q += 4) {
            // Vertices 0 and 2 are opposite corners, so their mean UV is the quad's centre. Strict
            // bounds ignore quads that only touch the icon's edge.
            double u = (drawn.get(q).u() + drawn.get(q + 2).u()) / 2, v = (drawn.get(q).v() + drawn.get(q + 2).v()) / 2;
            if (u > i.getIconUMin() && u < i.getIconUMax() && v > i.getIconVMin() && v < i.getIconVMax()) n++;
        }
        return n;
    }

    @Test
    void drawsTheWolfWithItsArmourLayer() {
        assertInstanceOf(MobRendererWolf.class, renderer);
        sway();
        int body = drawn.size();
        // The bare wolf is seven 24-vertex boxes.
        assertEquals(7 * 24, body);
        assertFalse(mc.textureManager.textures.keySet().stream().anyMatch(k -> k.contains("/armor/")));

        wolf.armorMaterial = ArmorMaterial.IRON;
        sway();
        // The armour layer draws the same boxes a second time, doubling the vertex count, and
        // loads the iron wolf-armour texture.
        assertEquals(2 * body, drawn.size());
        assertTrue(mc.textureManager.textures.containsKey("/assets/minecraft/textures/armor/wolf/iron.png"));
        wolf.armorMaterial = null;
    }

    @Test
    void swaysByMoodAndHealth() {
        // An untamed, unhurt wolf gives 0.62831855, which is 0.2π.
        assertEquals(0.62831855F, sway());
        wolf.tamed = true;
        assertEquals(0.55F * (float) Math.PI, sway(), 1e-6);
        // Once tamed, dropping health to 10 lowers the tail angle from 0.55π to 0.35π.
        wolf.health = 10;
        assertEquals(0.35F * (float) Math.PI, sway(), 1e-6);
        wolf.angry = true;
        assertEquals(1.5358897F, sway());
    }

    @Test
    void drawsTheHeldItemThroughItsItemModel() {
        wolf.heldItem = new ItemStack(Items.BONE);
        sway();
        // A flat item such as the bone gives two quads. A block item such as glowstone gives six,
        // one per cube face.
        assertEquals(2, quadsOf(TextureRegistry.getTexture("minecraft:item/" + Items.BONE.getKey())));
        wolf.heldItem = new ItemStack(Blocks.GLOWSTONE.asItem());
        sway();
        assertEquals(6, quadsOf(TextureRegistry.getTexture(Blocks.GLOWSTONE.getKey())));
        wolf.heldItem = null;
    }
}
