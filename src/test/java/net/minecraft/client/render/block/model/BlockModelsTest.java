/*
 * Renders single blocks through BlockModelDispatcher into the shared Tessellator vertex list. It
 * checks which model class handles each block, how many quads it emits and which atlas icons those
 * quads sample, then the geometry of particular models. Each test starts with a fresh World and a
 * RenderBlocks bound to it, assigned to BlockModel's static field so every model reads that world.
 * Blocks are placed around (8, 64, 8). Each quad adds four vertices to the list in the order it is
 * emitted, so quad q occupies indices 4q to 4q + 3.
 */
package net.minecraft.client.render.block.model;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.RenderBlocks;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.tessellator.Tessellator.Vertex;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogicFluid;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.world.World;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BlockModelsTest {
    /**
     * Aliases the tessellator's own list, so the tests read exactly what the models emitted;
     * render clears it first.
     */
    private static final List<Vertex> out = Tessellator.instance.vertices;
    private static final int X = 8, Y = 64, Z = 8;
    private World world;

    @BeforeAll
    static void host() {
        // Built once for its setup; later code gets it back through Minecraft.getMinecraft().
        new Minecraft(new File("target/home/mc"));
    }

    @BeforeEach
    void newWorld() {
        world = new World();
        // The renderer reads neighbours from this world, so faces hidden against neighbours depend
        // on the blocks placed in it.
        BlockModel.renderBlocks = new RenderBlocks(world);
    }

    private void put(Block<?> block, int dx, int dy, int dz, int meta) {
        world.setBlockAndMetadata(X + dx, Y + dy, Z + dz, block.id(), meta);
    }

    /** Sets the block at (X, Y, Z) and renders it through the dispatcher, as the host does. */
    private boolean render(Block<?> block, int meta) {
        put(block, 0, 0, 0, meta);
        out.clear();
        // Returns the model's own report of whether it drew, which the table compares with a quad
        // count above zero.
        return BlockModelDispatcher.getInstance().getDispatch(block).render(Tessellator.instance, X, Y, Z);
    }

    /** The icon a recorded quad samples, read back from the centre of its UVs. */
    private static String icon(int quad) {
        // Averaging the four corners' UVs gives the quad's centre, which lies inside the icon's
        // cell.
        double u = 0, v = 0;
        for (Vertex vertex : out.subList(quad * 4, quad * 4 + 4)) {
            u += vertex.u() / 4;
            v += vertex.v() / 4;
        }
        int g = TextureRegistry.GRID;
        // The cell index is column + row × GRID, read against the icons map's iteration order; for
        // example, with a grid of 16 a centre at (0.53, 0.09) gives 8 + 1 × 16 = 24.
        IconCoordinate icon = new ArrayList<>(TextureRegistry.icons.values()).get((int) (u * g) + (int) (v * g) * g);
        // Names without the block prefix, such as "tile.stone", are kept whole.
        return icon.namespaceId.replace("minecraft:block/", "");
    }

    private static String icons() {
        // The sorted set drops repeats and drawing order, so the table lists each icon once,
        // alphabetically.
        Set<String> names = new TreeSet<>();
        for (int q = 0; q < out.size() / 4; q++) names.add(icon(q));
        return String.join(",", names);
    }

    @Test
    void eachModelRendersItsBlockAloneThroughTheDispatcher() {
        // Each row holds the block, its meta, the expected model class, its quad count and its
        // sorted icon names.
        Object[][] rows = {
            {Blocks.STONE, 0, "BlockModelStandard", 6, "tile.stone"},
            {Blocks.DOOR_PLANKS_OAK, 0, "BlockModelDoor", 6, "door_planks_oak/side,door_planks_oak/top"},
            {Blocks.PISTON_MOVING, 0, "BlockModelEmpty", 0, ""},
            {Blocks.FARMLAND_DIRT, 0, "BlockModelFarmland", 6, "dirt,farmland/dry_top"},
            {Blocks.FARMLAND_DIRT, 3, "BlockModelFarmland", 6, "farmland/wet,farmland/wet_fertilized_top"},
            {Blocks.FENCE_PLANKS_OAK_PAINTED, 1, "BlockModelFencePainted", 6, "planks/orange"},
            {Blocks.FLOWER_PURPLE, 2, "BlockModelFlowerStackable", 4, "flower_purple/2"},
            {Blocks.FLUID_WATER_STILL, 0, "BlockModelFluid", 6, "water_flowing,water_still"},
            {Blocks.ICE, 0, "BlockModelIce", 6, "ice"},
            {Blocks.LADDER_OAK, 2, "BlockModelLadder", 1, "ladder_oak"},
            {Blocks.LAMP_IDLE, 1, "BlockModelLamp", 6, "lamp/orange_idle"},
            {Blocks.LAMP_ACTIVE, 1, "BlockModelLamp", 6, "lamp/orange_active"},
            {Blocks.LANTERN_FIREFLY, 0, "BlockModelLantern", 16, "lantern_firefly"},
            {Blocks.LEAVES_OAK, 0, "BlockModelLeaves", 6, "leaves_oak"},
            {Blocks.MOTION_SENSOR_IDLE, 2, "BlockModelMotionSensor", 6,
                "motion_sensor/back,motion_sensor/bottom,motion_sensor/front,motion_sensor/side,motion_sensor/top"},
            {Blocks.PISTON_BASE, 2, "BlockModelPiston", 6, "piston/bottom,piston/face,piston/side"},
            {Blocks.PISTON_HEAD, 2 | 8, "BlockModelPistonHead", 10, "piston/face,piston/side,piston_sticky/face"},
            {Blocks.PLANKS_OAK_PAINTED, 15, "BlockModelPlanksPainted", 6, "planks/black"},
            {Blocks.PORTAL_NETHER, 0, "BlockModelPortal", 6, "portal_nether/white"},
            {Blocks.PUMICE, 0, "BlockModelPumice", 12, "lava_still,pumice"},
            {Blocks.PUMPKIN_REDSTONE, 2, "BlockModelPumpkinRedstone", 6, "pumpkin/bottom,pumpkin/side,pumpkin/top,pumpkin_redstone/front"},
            {Blocks.RAIL, 6, "BlockModelRail", 2, "rail/turn"},
            {Blocks.RAIL_POWERED, 8, "BlockModelRail", 2, "rail_powered/active"},
            {Blocks.RAIL_DETECTOR, 8, "BlockModelRail", 2, "rail_detector/idle"},
            {Blocks.ROPE, 0, "BlockModelRope", 6, "rope"},
            {Blocks.DISPENSER_COBBLE_STONE, 3, "BlockModelRotatable", 6, "dispenser/front,dispenser/side,dispenser/top"},
            {Blocks.SEAT, 0, "BlockModelSeat", 6, "seat"},
            {Blocks.SLAB_PLANKS_OAK, 0, "BlockModelSlab", 6, "tile.planks.oak"},
            {Blocks.SPIKES, 0, "BlockModelSpikes", 6, "spikes"},
            {Blocks.SPIKES, 1, "BlockModelSpikes", 18, "spikes"},
        };
        for (Object[] row : rows) {
            Block<?> block = (Block<?>) row[0];
            String at = block.getKey() + " meta " + row[1];
            // A new world per row keeps neighbours from earlier rows from hiding faces.
            newWorld();
            boolean drawn = render(block, (Integer) row[1]);
            assertEquals(row[2], BlockModelDispatcher.getInstance().getDispatch(block).getClass().getSimpleName(), at);
            assertEquals((Integer) row[3] > 0, drawn, at);
            assertEquals((Integer) row[3] * 4, out.size(), at);
            assertEquals(row[4], icons(), at);
        }
        // The dispenser's front faces its meta side: south, the fourth face drawn.
        render(Blocks.DISPENSER_COBBLE_STONE, 3);
        // Quad index 3 is the fourth face drawn.
        assertEquals("dispenser/front", icon(3));
    }

    @Test
    void leavesDrawFancyAndTheFacesBetweenThemOnceAWorldIsEnteredWithFancyGraphics() {
        Minecraft mc = Minecraft.getMinecraft();
        // An east neighbour of the same leaves hides the shared face when graphics are fast.
        put(Blocks.LEAVES_OAK, 1, 0, 0, 0);
        mc.changeWorld(world);
        render(Blocks.LEAVES_OAK, 0);
        assertEquals(5 * 4, out.size());
        assertEquals("leaves_oak", icons());
        // The setting takes effect only when a world is entered, hence changeWorld after each
        // change.
        mc.gameSettings.fancyGraphics.value = true;
        mc.changeWorld(world);
        render(Blocks.LEAVES_OAK, 0);
        // The setting is restored before the checks so a failed check cannot leave fancy graphics
        // on for other tests.
        mc.gameSettings.fancyGraphics.value = false;
        mc.changeWorld(world);
        assertEquals(6 * 4, out.size());
        assertEquals("leaves_oak_fancy", icons());
    }

    @Test
    void doorHidesFacesAgainstDoorsAndMirrorsSidesByRotation() {
        // The west face (fifth quad) mirrors for rotation 1 closed, not when open or at rotation 0.
        render(Blocks.DOOR_PLANKS_OAK, 1);
        // Vertices 16 and 17 begin the west quad; u falling from the first to the second vertex
        // means its texture is mirrored.
        assertTrue(out.get(16).u() > out.get(17).u());
        render(Blocks.DOOR_PLANKS_OAK, 5);
        assertTrue(out.get(16).u() < out.get(17).u());
        render(Blocks.DOOR_PLANKS_OAK, 0);
        assertTrue(out.get(16).u() < out.get(17).u());
        assertFalse(BlockModel.renderBlocks.flipTexture);
        // In every state, closed or open, the one mirrored side is a broad face, a full block wide.
        for (int meta = 0; meta < 8; meta++) {
            render(Blocks.DOOR_PLANKS_OAK, meta);
            List<Integer> flipped = new ArrayList<>();
            // Among the side quads 2 to 5, a face is mirrored when u falls from its first vertex
            // to its second; its x + z span is then 1.0 only if it is a broad face.
            for (int q = 2; q < 6; q++) if (out.get(q * 4).u() > out.get(q * 4 + 1).u()) flipped.add(q);
            assertEquals(1, flipped.size(), "meta " + meta);
            List<Vertex> face = out.subList(flipped.get(0) * 4, flipped.get(0) * 4 + 4);
            assertEquals(1.0, face.stream().mapToDouble(v -> v.x() + v.z()).max().getAsDouble()
                    - face.stream().mapToDouble(v -> v.x() + v.z()).min().getAsDouble(), 1e-6, "meta " + meta);
        }

        put(Blocks.DOOR_PLANKS_OAK, 0, 1, 0, 0);
        // A door above hides the top face; the first quad, the bottom, lies at y Y.
        render(Blocks.DOOR_PLANKS_OAK, 0);
        assertEquals(5 * 4, out.size());
        assertTrue(out.subList(0, 4).stream().allMatch(v -> v.y() == Y));
        put(Blocks.DOOR_PLANKS_OAK, 0, -1, 0, 0);
        render(Blocks.DOOR_PLANKS_OAK, 0);
        // A door below hides the bottom as well, leaving four quads.
        assertEquals(4 * 4, out.size());
    }

    @Test
    void fluidCornersFollowNeighbourLevelsAndASlopeFlows() {
        put(Blocks.FLUID_WATER_FLOWING, 1, 0, 0, 0);
        assertTrue(render(Blocks.FLUID_WATER_FLOWING, 4));
        // Top, bottom, north, south, west: the face against the water to the east is hidden.
        assertEquals(5 * 4, out.size());
        assertEquals("water_flowing", icon(0));
        float west = BlockLogicFluid.getFluidHeight(world, X, Y, Z, Material.water);
        float east = BlockLogicFluid.getFluidHeight(world, X + 1, Y, Z, Material.water);
        assertTrue(east > west);
        // The top's corners take each column's fluid height: vertex 0 on the lower west side and
        // vertex 3 on the higher east side.
        assertEquals(Y + west, out.get(0).y(), 1e-6);
        assertEquals(Y + east, out.get(3).y(), 1e-6);

        newWorld();
        render(Blocks.FLUID_WATER_FLOWING, 4);
        // Without the east neighbour there is no slope, and the top uses the still icon.
        assertEquals("water_still", icon(0));
    }

    @Test
    void ropeArmsFollowConnectionsAndAStraightRunHasNoKnot() {
        put(Blocks.ROPE, 0, 1, 0, 0);
        put(Blocks.ROPE, 0, -1, 0, 0);
        render(Blocks.ROPE, 0);
        // Ropes above and below give two six-faced boxes and no knot at x X + 0.375.
        assertEquals(2 * 6 * 4, out.size());
        assertTrue(out.stream().noneMatch(v -> v.x() == X + 0.375));
        put(Blocks.ROPE, 1, 0, 0, 0);
        render(Blocks.ROPE, 0);
        // An east neighbour adds a knot box and an arm box, and the arm reaches X + 1.
        assertEquals(4 * 6 * 4, out.size());
        assertTrue(out.stream().anyMatch(v -> v.x() == X + 0.375));
        assertEquals(X + 1.0, out.stream().mapToDouble(Vertex::x).max().getAsDouble());
    }

    @Test
    void railSlopesForSlopedShapes() {
        render(Blocks.RAIL, 0);
        // A flat rail lies 1/16 above the block's floor.
        assertTrue(out.stream().allMatch(v -> v.y() == Y + 0.0625));
        render(Blocks.RAIL, 2);
        assertEquals(Y + 1.0625, out.stream().mapToDouble(Vertex::y).max().getAsDouble());
        // Meta 2 raises one edge's four vertices by a full block.
        assertEquals(4, out.stream().filter(v -> v.y() == Y + 1.0625).count());
    }

    @Test
    void theOverbrightPassDrawsOnlyOverlays() {
        BlockModel.renderBlocks.overbright = true;
        // In the overbright pass, an unpowered rail and a powered rail without bit 8 draw nothing
        // and report false.
        assertFalse(render(Blocks.RAIL, 0));
        assertFalse(render(Blocks.RAIL_POWERED, 2));
        assertTrue(out.isEmpty());
        assertTrue(render(Blocks.RAIL_POWERED, 8 | 2));
        // Two overlay quads follow the sloped shape up to Y + 1.0625.
        assertEquals(8, out.size());
        assertEquals("rail_powered/active_overlay", icons());
        assertEquals(Y + 1.0625, out.stream().mapToDouble(Vertex::y).max().getAsDouble());
        render(Blocks.RAIL_DETECTOR, 8);
        assertEquals("rail_detector/active_overlay", icons());
        assertFalse(render(Blocks.MOTION_SENSOR_IDLE, 3));
        assertTrue(render(Blocks.MOTION_SENSOR_ACTIVE, 3));
        assertEquals(4, out.size());
        assertEquals("motion_sensor/active_front_overlay", icons());
        // The active sensor's single overlay lies on the south face at z Z + 1.
        assertTrue(out.stream().allMatch(v -> v.z() == Z + 1));
        render(Blocks.PUMPKIN_REDSTONE, 2);
        assertEquals(4, out.size());
        assertEquals("pumpkin_redstone/front_overlay", icons());
    }

    @Test
    void anExtendedPistonIsShortenedBehindItsHead() {
        render(Blocks.PISTON_BASE, 2);
        assertEquals(Z, out.stream().mapToDouble(Vertex::z).min().getAsDouble());
        render(Blocks.PISTON_BASE, 2 | 8);
        // With bit 8 set, the facing side is pulled back by 0.25 and the top icon takes the place
        // of the face icon.
        assertEquals(Z + 0.25, out.stream().mapToDouble(Vertex::z).min().getAsDouble());
        assertEquals("piston/bottom,piston/side,piston/top", icons());
        render(Blocks.PISTON_BASE, 5 | 8);
        assertEquals(X + 0.75, out.stream().mapToDouble(Vertex::x).max().getAsDouble());
        // The top UV rotation is left at 0 after rendering.
        assertEquals(0, BlockModel.renderBlocks.uvRotateTop);
    }

    @Test
    void seatDrawsItsSidesThenItsRaisedBottom() {
        render(Blocks.SEAT, 0);
        assertEquals(6 * 4, out.size());
        // Only the four sides touch the floor (two corners each); no bottom face lies there.
        assertEquals(8, out.stream().filter(v -> v.y() == Y).count());
        assertTrue(out.subList(20, 24).stream().allMatch(v -> v.y() == Y + 0.1875));
        // The bit mask is left at 0 after rendering.
        assertEquals(0, BlockModel.renderBlocks.renderBitMask);
    }

    @Test
    void fireStandsOnSolidGroundAndClingsToBurnableNeighboursOtherwise() {
        assertTrue(render(Blocks.FIRE, 0));
        // Fire alone reports true but emits no quads.
        assertTrue(out.isEmpty());
        put(Blocks.PLANKS_OAK, -1, 0, 0, 0);
        render(Blocks.FIRE, 0);
        assertEquals(2 * 4, out.size());
        // Against planks to the west, two quads lie within 0.2 of the west side.
        assertTrue(out.stream().allMatch(v -> v.x() >= X && v.x() <= X + 0.2 + 1e-6));
        put(Blocks.LEAVES_OAK, 0, 1, 0, 0);
        render(Blocks.FIRE, 0);
        assertEquals(4 * 4, out.size());
        put(Blocks.STONE, 0, -1, 0, 0);
        render(Blocks.FIRE, 0);
        // On solid ground it draws eight quads reaching Y + 1.4.
        assertEquals(8 * 4, out.size());
        assertEquals(Y + 1.4, out.stream().mapToDouble(Vertex::y).max().getAsDouble(), 1e-5);
    }

    @Test
    void ladderFaceFollowsMeta() {
        // Both values are computed in float, as the model does, so exact comparison works; X
        // equals Z, so they serve both axes.
        double near = (float) X + 0.05F, far = (float) (X + 1) - 0.05F; // X == Z
        render(Blocks.LADDER_OAK, 2);
        assertTrue(out.stream().allMatch(v -> v.z() == far));
        render(Blocks.LADDER_OAK, 3);
        assertTrue(out.stream().allMatch(v -> v.z() == near));
        render(Blocks.LADDER_OAK, 4);
        assertTrue(out.stream().allMatch(v -> v.x() == far));
        render(Blocks.LADDER_OAK, 5);
        assertTrue(out.stream().allMatch(v -> v.x() == near));
        // Meta 0 reports true but emits no quads.
        assertTrue(render(Blocks.LADDER_OAK, 0));
        assertTrue(out.isEmpty());
    }
}
