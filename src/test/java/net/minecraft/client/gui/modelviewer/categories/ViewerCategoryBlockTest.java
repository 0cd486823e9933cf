/*
 * Drives the model viewer screen with simulated clicks and key presses, then checks what the block
 * category does to the static DisplayChunk fields, to the world at the shown position and to the
 * info text it draws. One static host is shared by all tests. Before each test the host enters a
 * fresh World, the player is placed at (-3.7, 64, 5.2) and a new viewer is opened, so the shown
 * block sits at the floored position (-3, 64, 5). The helpers turn a row and part into screen
 * coordinates, characters into key codes, and a render into its second drawn string.
 */
package net.minecraft.client.gui.modelviewer.categories;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.modelviewer.ScreenModelViewer;
import net.minecraft.client.render.Font;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntitySign;
import net.minecraft.core.entity.EntityItem;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.DisplayChunk;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class ViewerCategoryBlockTest {
    /**
     * Static and built lazily, so only the first test pays for creating the host.
     */
    static Minecraft mc;
    ScreenModelViewer viewer = new ScreenModelViewer(null);
    World world = new World();

    @BeforeEach
    void open() {
        if (mc == null) mc = new Minecraft(new File(System.getProperty("user.home"), "game"));
        mc.changeWorld(world);
        // The position floors to (-3, 64, 5), which the tests expect as the display block
        // position.
        mc.thePlayer.setPos(-3.7, 64.0, 5.2);
        mc.displayScreen(viewer);
    }

    /** Clicks the id field (row 0) or the meta field (row 1): -1 its <, 0 its text, 1 its >. */
    void click(int row, int part) {
        // Parts step 50 pixels apart from width - 60, so -1 lands at width - 110 and 1 at width -
        // 10; rows step 21 pixels down from y 61.
        viewer.mouseClicked(viewer.width - 60 + part * 50, 61 + row * 21, 0);
    }

    void type(String text) {
        // Each character is sent both as its key index and as the typed character; '\b' becomes
        // the backspace key.
        for (char c : text.toCharArray()) viewer.keyPressed(c, c == '\b' ? Keyboard.KEY_BACK : Keyboard.getKeyIndex(String.valueOf(c)), 0, 0);
    }

    String info() {
        // Clearing first makes index 1 the second string drawn by this render, which the tests
        // read as the block info line.
        mc.font.drawn.clear();
        viewer.render(0, 0, 0.0F);
        return mc.font.drawn.get(1).text();
    }

    @Test
    void showsTypedAndCycledBlocksWithTheirEntriesUntilClosed() {
        // With nothing typed, the viewer shows id 1, meta 0 at the player's floored position.
        assertArrayEquals(new int[]{1, 0, -3, 64, 5}, new int[]{DisplayChunk.displayBlockId, DisplayChunk.displayBlockMeta,
                DisplayChunk.displayBlockPosX, DisplayChunk.displayBlockPosY, DisplayChunk.displayBlockPosZ});
        assertEquals("Block: Stone", info());
        assertEquals(4, viewer.buttons.size());
        assertFalse(viewer.buttonNextEntry.enabled);

        click(0, 0);
        // The backspace removes the field's "1" before the new id is typed.
        type("\b" + Blocks.SIGN_POST_PLANKS_OAK.id());
        assertEquals(Blocks.SIGN_POST_PLANKS_OAK.id(), DisplayChunk.displayBlockId);
        assertInstanceOf(TileEntitySign.class, world.getBlockEntity(-3, 64, 5));
        assertEquals("Line 1", ((TileEntitySign) DisplayChunk.displayTileEntity).signText[0]);
        assertEquals("Block: Oak Planks Post Sign", info());
        assertEquals(new Font.Text("ID: " + Blocks.SIGN_POST_PLANKS_OAK.id() + "_", viewer.width - 96, 57, 0xE0E0E0, true), mc.font.drawn.stream().filter(t -> t.text().startsWith("ID")).findFirst().get());
        // A sign adds three buttons to the four base ones; the first of them sits at width - 120,
        // y 93.
        assertEquals(7, viewer.buttons.size());
        assertEquals(viewer.width - 120, viewer.buttons.get(4).xPosition);
        assertEquals(93, viewer.buttons.get(4).yPosition);
        Object sign = DisplayChunk.displayTileEntity;
        click(1, 1);
        assertEquals(1, DisplayChunk.displayBlockMeta);
        assertSame(sign, DisplayChunk.displayTileEntity, "a meta change keeps the entry open");
        click(0, 0);

        // Leaving the sign for the mob spawner removes the block entity and the sign's extra
        // buttons.
        type("\b\b" + Blocks.MOBSPAWNER.id());
        assertNull(world.getBlockEntity(-3, 64, 5));
        assertEquals(4, viewer.buttons.size(), "the sign's buttons go with it");
        click(1, 0);
        type("\b7");
        assertEquals(7, DisplayChunk.displayBlockMeta);
        assertEquals(Blocks.MOBSPAWNER.id(), DisplayChunk.displayBlockId);
        // Stepping the id forward from the mob spawner gives jar glass and resets meta to 0.
        click(0, 1);
        assertEquals(Blocks.JAR_GLASS.id(), DisplayChunk.displayBlockId);
        assertEquals(0, DisplayChunk.displayBlockMeta);

        world.entityJoinedWorld(new EntityItem(world, 0, 64, 0, new ItemStack(Blocks.STONE.asItem())));
        // A tick removes the dropped item, so only the player is left in the world.
        viewer.tick();
        assertEquals(1, world.loadedEntityList.size());
        assertSame(mc.thePlayer, world.loadedEntityList.get(0));

        click(0, -1);
        assertEquals(Blocks.MOBSPAWNER.id(), DisplayChunk.displayBlockId);
        click(0, 0);
        type("\b\b" + Blocks.SIGN_WALL_PLANKS_OAK.id());
        assertNotNull(world.getBlockEntity(-3, 64, 5));
        // Closing the screen resets the shown id to 0 and clears the block entity, so a fresh
        // category reports None.
        mc.displayScreen(null);
        assertEquals(0, DisplayChunk.displayBlockId);
        assertNull(world.getBlockEntity(-3, 64, 5));
        assertEquals("Block: None", new ViewerCategoryBlock(viewer).getCurrentDisplayInfo(I18n.getInstance()));
    }

    @Test
    void emptyUnparsableOrUnknownIdsKeepTheShownBlock() {
        click(0, 0);
        Object idField = viewer.buttons.get(2);
        // Neither "x", nor an empty field, nor 0 changes the block, and the id field keeps the
        // same button object.
        type("x\b\b0");
        assertEquals(1, DisplayChunk.displayBlockId);
        assertSame(idField, viewer.buttons.get(2));
        // Each prefix is applied as it is typed: 1, then 10 (Ice); the longer prefixes are not
        // known ids, so 10 stays shown.
        type("\b10239");
        assertEquals(10, DisplayChunk.displayBlockId);
        assertEquals("Block: Ice", info());
    }

    @Test
    void typedMetaIsClampedAndCycledMetaWraps() {
        click(1, 0);
        // Typed meta is clamped to 0..255, so 300 gives 255 and -5 gives 0; cycling past either
        // end wraps around to the other.
        type("\b300");
        assertEquals(255, DisplayChunk.displayBlockMeta);
        type("\b\b\b-5");
        assertEquals(0, DisplayChunk.displayBlockMeta);
        click(1, -1);
        assertEquals(255, DisplayChunk.displayBlockMeta);
        click(1, 1);
        assertEquals(0, DisplayChunk.displayBlockMeta);
        assertEquals(1, DisplayChunk.displayBlockId);
    }
}
