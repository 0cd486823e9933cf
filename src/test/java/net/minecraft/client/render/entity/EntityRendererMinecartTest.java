/*
 * Checks that the minecart renderer poses the cart body from the rails under it and draws the
 * block carried by chest and furnace carts. One world is built once with a slope topped by a flat
 * rail, plus a separate level rail. The cart model is swapped for one that copies the modelview
 * matrix into `pose` just before the body draws, so the tests can read the body's translation and
 * rotation. `draw` places and ticks a cart, then renders it at offset (1, 2, 3) with yaw 30 and
 * partial tick 1. `drew` then searches the captured vertices for a block's texture.
 */
package net.minecraft.client.render.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.FloatBuffer;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.block.model.BlockModelDispatcher;
import net.minecraft.client.render.model.ModelMinecart;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.entity.vehicle.MinecartEntity;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class EntityRendererMinecartTest {
    static Minecraft mc;
    static final World world = new World();
    /**
     * Filled in OpenGL's column-major order, so entries 12 to 14 hold the translation and entries
     * 0 and 1 the first column of the rotation.
     */
    static final FloatBuffer pose = BufferUtils.createFloatBuffer(16);
    /**
     * This is the Tessellator's own vertex list, not a copy, so clearing it here empties what the
     * renderer will append to.
     */
    static final List<Tessellator.Vertex> drawn = Tessellator.instance.vertices;
    static EntityRendererMinecart renderer;

    @BeforeAll
    static void host(@TempDir File dir) {
        mc = new Minecraft(dir);
        world.setBlockAndMetadata(0, 64, 0, Blocks.RAIL.id(), 2); // rises towards +x
        world.setBlockAndMetadata(1, 65, 0, Blocks.RAIL.id(), 1); // flat, along x
        // A level rail far from the slope, used for the unpitched case and for the chest and
        // furnace carts.
        world.setBlockAndMetadata(0, 64, 5, Blocks.RAIL.id(), 1);
        renderer = (EntityRendererMinecart) EntityRenderDispatcher.getInstance().getRenderer(new MinecartEntity(world, 0));
        renderer.modelMinecart = new ModelMinecart() { // the body reports the GL pose it is drawn in
            @Override
            public void render(float a, float b, float c, float d, float e, float scale) {
                // The matrix is read before the parent draws, so `pose` holds exactly the
                // transform the body's boxes are drawn in.
                GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, pose);
                super.render(a, b, c, d, e, scale);
            }
        };
    }

    static void draw(MinecartEntity cart, double x, double y, double z) {
        cart.setPos(x, y, z);
        cart.tick();
        // The list is cleared after the tick and the identity is loaded, so both `drawn` and
        // `pose` reflect only this render call.
        drawn.clear();
        GL11.glLoadIdentity();
        renderer.render(Tessellator.instance, cart, 1, 2, 3, 30, 1);
    }

    public static boolean drew(Block<?> block) {
        IconCoordinate i = BlockModelDispatcher.getInstance().getDispatch(block).getBlockTextureFromSideAndMetadata(Side.TOP, 0);
        // Quads are four vertices each, and vertices 0 and 2 are opposite corners, so their mean
        // UV is the quad's centre. The strict bounds keep quads from a neighbouring atlas icon
        // that merely touch this icon's edge from matching.
        for (int q = 0; q < drawn.size(); q += 4) { // the middle of each quad's UVs
            double u = (drawn.get(q).u() + drawn.get(q + 2).u()) / 2, v = (drawn.get(q).v() + drawn.get(q + 2).v()) / 2;
            if (u > i.getIconUMin() && u < i.getIconUMax() && v > i.getIconVMin() && v < i.getIconVMax()) return true;
        }
        return false;
    }

    @Test
    void posesThePlainCartAlongTheRailUnderIt() {
        // Near the top of the slope the point ahead is on the flat rail above it, the one behind on
        // the slope: the cart sits at their mean height, pitched by atan(sin)·73 of the line between.
        draw(new MinecartEntity(world, 0), 0.9, 65, 0.5);
        // Worked numbers: the two sample points sit 0.3·√0.5 behind and ahead along the slope. The
        // point behind is on the rising rail and the one ahead is on the flat rail at 65.0625, so
        // the rise between them is dy.
        double back = 64.9625 - 0.3 * Math.sqrt(0.5), ahead = 65.0625, dy = ahead - back;
        // The y translation is the caller's offset of 2 plus the rail height minus the cart's own
        // y of 65.
        assertEquals(2 + (ahead + back) / 2 - 65, pose.get(13), 1e-4);
        double pitch = Math.toRadians(Math.atan(dy / Math.hypot(0.6 * Math.sqrt(0.5), dy)) * 73);
        assertEquals(-Math.cos(pitch), pose.get(0), 1e-4);
        assertEquals(-Math.sin(pitch), pose.get(1), 1e-4);
        // The body is 120 vertices, five blocks of 24 (six quads of four).
        assertEquals(5 * 24, drawn.size());
        assertTrue(mc.textureManager.textures.containsKey("/assets/minecraft/textures/entity/cart.png"));

        draw(new MinecartEntity(world, 0), 0.5, 64.2, 5.5);
        // On the level rail at 64 the body sits at 64.0625, so 2 + 0.0625 − 0.2 = 1.8625, and
        // entry 0 of −1 means no pitch.
        assertEquals(2 + 0.0625 - 0.2, pose.get(13), 1e-4);
        assertEquals(-1, pose.get(0), 1e-4);
        // Off a rail the cart stays where the caller put it, turned by the yaw given.
        draw(new MinecartEntity(world, 0), 9.5, 70, 9.5);
        // The yaw of 30 shows up as −cos(150°) in entry 0, that is, 180 − 30.
        assertArrayEquals(new float[]{1, 2, 3, (float) -Math.cos(Math.toRadians(150))}, new float[]{pose.get(12), pose.get(13), pose.get(14), pose.get(0)}, 1e-4F);
    }

    @Test
    void chestAndFurnaceCartsDrawTheirBlockModels() {
        // Type 1 draws an oak chest; setting `typeMeta` to 3 switches it to the painted chest.
        MinecartEntity cart = new MinecartEntity(world, 1);
        draw(cart, 0.5, 64.2, 5.5);
        assertTrue(drew(Blocks.CHEST_PLANKS_OAK) && !drew(Blocks.CHEST_PLANKS_OAK_PAINTED));
        cart.typeMeta = 3;
        draw(cart, 0.5, 64.2, 5.5);
        assertTrue(drew(Blocks.CHEST_PLANKS_OAK_PAINTED) && !drew(Blocks.CHEST_PLANKS_OAK));
        // Type 2 draws the furnace, idle at first and switching to the active furnace once fuel is
        // set.
        cart.type = 2;
        draw(cart, 0.5, 64.2, 5.5);
        assertTrue(drew(Blocks.FURNACE_STONE_IDLE) && !drew(Blocks.FURNACE_STONE_ACTIVE));
        cart.fuel = 100;
        draw(cart, 0.5, 64.2, 5.5);
        assertTrue(drew(Blocks.FURNACE_STONE_ACTIVE) && !drew(Blocks.FURNACE_STONE_IDLE));
        // The body's 120 vertices plus 24 more (six quads) for the carried block.
        assertEquals(5 * 24 + 6 * 4, drawn.size());
    }
}
