/*
 * Drives the label editor and the sign editor through ScreenDriver, in a fresh world for each
 * test. In a client-side world the editor queues a packet on the host's send queue when it
 * commits. The tests also check the editing rules: 15 characters per line, wrapping between sign
 * lines and between pictures, and Done, Enter and Escape all committing.
 */
package net.minecraft.client.gui;

import static net.minecraft.client.gui.ScreenDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.mojang.nbt.CompoundTag;

import net.minecraft.client.net.handler.PacketHandlerClient;
import net.minecraft.client.render.texture.Texture;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntitySign;
import net.minecraft.core.enums.EnumSignPicture;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.net.command.TextFormatting;
import net.minecraft.core.net.packet.PacketSetItemName;
import net.minecraft.core.net.packet.PacketSignUpdate;
import net.minecraft.core.world.World;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class ScreenEditorsTest {
    private static World world(boolean clientSide) {
        // Closes any open screen before the world changes, so no editor is left up from a previous
        // test.
        host().displayScreen(null);
        World world = new World();
        world.isClientSide = clientSide;
        mc.changeWorld(world);
        return world;
    }

    private static TileEntitySign sign(World world, int blockId) {
        // Places a sign block with metadata 4 at (1,2,3); its tile entity is what the editor
        // writes.
        world.setBlockAndMetadata(1, 2, 3, blockId, 4);
        TileEntitySign sign = (TileEntitySign) world.getBlockEntity(1, 2, 3);
        mc.displayScreen(new ScreenSignEditor(sign));
        return sign;
    }

    @Test
    void labelEditorRenamesTheStackAndSendsTheNameInAClientWorld() {
        world(true);
        CompoundTag tag = new CompoundTag();
        tag.putString("name", "Old");
        tag.putByte("color", (byte) 14);
        ItemStack stack = new ItemStack(Items.FOOD_APPLE.id, 1, 0, tag);
        mc.displayScreen(new ScreenLabelEditor(stack, 5));
        // Backspace turns "Old" into "Ol"; of "dé!" the é is not accepted, leaving "Old!".
        key(Keyboard.KEY_BACK);
        type("d\u00e9!");
        // The label is drawn with the formatting code for colour byte 14 and wrapped in "> <" as
        // the text being edited.
        assertTrue(render().containsAll(List.of("Edit label", TextFormatting.get(14) + "> Old! <", "Done")));
        assertSame(mc.textureManager.textures.get("/assets/minecraft/textures/gui/scroll.png"), Texture.lastBound);
        click(0);
        assertNull(mc.currentScreen);
        assertEquals("Old!", stack.getCustomName());
        // The name packet carries the slot given to the editor, 5.
        PacketSetItemName packet = (PacketSetItemName) mc.getSendQueue().queuedPackets.get(0);
        assertEquals(5, packet.slot);
        assertEquals("Old!", packet.name);
    }

    @Test
    void labelEditorStopsAt15AndCommitsOnEnterAndEscapeWithoutPacketInALocalWorld() {
        world(false);
        ItemStack stack = new ItemStack(Items.FOOD_APPLE);
        mc.displayScreen(new ScreenLabelEditor(stack, 0));
        // With no name and no colour, the label shows an empty "> <" after formatting code 0.
        assertTrue(render().contains(TextFormatting.get(0) + ">  <"));
        // 17 letters are typed and only the first 15 are kept.
        type("abcdefghijklmnopq");
        key(Keyboard.KEY_RETURN);
        assertNull(mc.currentScreen);
        assertEquals("abcdefghijklmno", stack.getCustomName());
        mc.displayScreen(new ScreenLabelEditor(stack, 0));
        // Escape commits too: one backspace leaves 14 letters.
        key(Keyboard.KEY_BACK);
        key(Keyboard.KEY_ESCAPE);
        assertNull(mc.currentScreen);
        assertEquals("abcdefghijklmn", stack.getCustomName());
    }

    @Test
    void signEditorEditsLinesAndPictureAndSendsTheSignInAClientWorld() {
        World world = world(true);
        TileEntitySign sign = sign(world, Blocks.SIGN_WALL_PLANKS_OAK.id());
        // The Done button sits at y 200 over a wall sign and at 236 under a post.
        assertEquals(200, button(0).yPosition);
        type("Hi");
        key(Keyboard.KEY_DOWN);
        type("you");
        // "you" loses its last letter to backspace; click(2) then steps the picture forward to
        // Skull.
        key(Keyboard.KEY_BACK);
        click(2);
        assertTrue(render().containsAll(List.of("Edit sign message:", "Hi", "> yo <", "Skull", "Done", "<", ">")));
        // The sign's own lineBeingEdited stays -1 while the editor is open.
        assertEquals(-1, sign.lineBeingEdited);
        click(0);
        assertNull(mc.currentScreen);
        // Committing marks the sign's block dirty and queues one PacketSignUpdate with the
        // position, picture id, colour and all four lines.
        assertTrue(world.dirtyBlocks.contains(new World.Pos(1, 2, 3)));
        PacketHandlerClient queue = mc.getSendQueue();
        PacketSignUpdate packet = (PacketSignUpdate) queue.queuedPackets.get(0);
        assertArrayEquals(new int[]{1, 2, 3, EnumSignPicture.SKULL.getId(), sign.getColor().id},
                new int[]{packet.x, packet.y, packet.z, packet.picture, packet.color});
        assertArrayEquals(new String[]{"Hi", "yo", "", ""}, packet.signLines);
    }

    @Test
    void signEditorWrapsLinesAndPicturesAndStopsAt15UnderAPost() {
        World world = world(false);
        TileEntitySign sign = sign(world, Blocks.SIGN_POST_PLANKS_OAK.id());
        assertEquals(236, button(0).yPosition);
        key(Keyboard.KEY_UP);
        type("x");
        key(Keyboard.KEY_NUMPADENTER);
        type("y");
        key(Keyboard.KEY_RETURN);
        type("abcdefghijklmnopq");
        assertArrayEquals(new String[]{"y", "abcdefghijklmno", "", "x"}, sign.signText);
        // Button 1 steps back from NONE to the last picture; button 2 steps forward and wraps to
        // NONE.
        click(1);
        assertEquals(EnumSignPicture.values()[EnumSignPicture.values().length - 1], sign.getPicture());
        click(2);
        assertEquals(EnumSignPicture.NONE, sign.getPicture());
        assertTrue(render().contains("> abcdefghijklmno <"));
        key(Keyboard.KEY_ESCAPE);
        assertNull(mc.currentScreen);
        assertTrue(world.dirtyBlocks.contains(new World.Pos(1, 2, 3)));
    }
}
