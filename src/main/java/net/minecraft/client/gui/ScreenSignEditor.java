/*
 * Lets the player type up to four lines of text on a sign block entity and cycle its picture, then
 * sends the result to the server when the screen closes. init builds Done and the two picture
 * arrows, keyPressed edits entitySign.signText in place, and render draws a scaled copy of the
 * sign through the block-entity renderer with the edited line blinking. removed turns key repeat
 * off again and queues a sign update packet when the world is client side.
 */
package net.minecraft.client.gui;

import net.minecraft.client.render.BlockEntityRenderDispatcher;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntitySign;
import net.minecraft.core.enums.EnumSignPicture;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.net.packet.PacketSignUpdate;
import net.minecraft.core.util.helper.ChatAllowedCharacters;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class ScreenSignEditor extends Screen {
    protected String screenTitle;
    private TileEntitySign entitySign;
    private int updateCounter;
    private int editLine;

    public ScreenSignEditor(TileEntitySign tileEntitySign) {
        screenTitle = I18n.getInstance().translateKey("gui.edit_sign.label.title");
        editLine = 0;
        entitySign = tileEntitySign;
    }

    public void init() {
        buttons.clear();
        // Repeat events let a held key keep typing or deleting; removed switches them off.
        Keyboard.enableRepeatEvents(true);
        Block<?> block = entitySign.getBlock();
        if(block == Blocks.SIGN_POST_PLANKS_OAK) {
            // Standing oak sign posts push the buttons and the picture label down 36 pixels; this
            // has to be set before the buttons are created below.
            yOffset = 36;
        }
        buttons.add(new ButtonElement(0, width / 2 - 100, 200 + yOffset,
                I18n.getInstance().translateKey("gui.edit_sign.button.done")));
        buttons.add(new ButtonElement(1, width / 2 - 20, 170 + yOffset, 20, 20, "<"));
        buttons.add(new ButtonElement(2, width / 2, 170 + yOffset, 20, 20, ">"));
    }

    public void removed() {
        Keyboard.enableRepeatEvents(false);
        if (mc.currentWorld != null && mc.currentWorld.isClientSide) {
            // The packet carries the position, all four lines and the picture and colour ids.
            mc.getSendQueue().addToSendQueue(
                    new PacketSignUpdate(entitySign.x, entitySign.y, entitySign.z, entitySign.signText, entitySign.getPicture().getId(), entitySign.getColor().id));
        }
    }

    public void tick() {
        updateCounter++;
    }

    protected void buttonClicked(ButtonElement button) {
        if (!button.enabled) {
            return;
        }
        if (button.id == 0) {
            entitySign.setChanged();
            mc.displayScreen(null);
        }
        if (button.id == 1) {
            int id = entitySign.getPicture().getId();
            int lastId = id - 1;
            // Wraps backwards, so from picture 0 the last value is chosen; getId is used directly
            // as an index into values().
            if(lastId < 0) lastId = EnumSignPicture.values().length - 1;
            entitySign.setPicture(EnumSignPicture.values()[lastId]);
            entitySign.setChanged();
        }
        if (button.id == 2) {
            int id = entitySign.getPicture().getId();
            int nextId = id + 1;
            if (nextId >= EnumSignPicture.values().length) nextId = 0;
            entitySign.setPicture(EnumSignPicture.values()[nextId]);
            entitySign.setChanged();
        }
    }

    public void keyPressed(char eventCharacter, int eventKey, int mouseX, int mouseY) {
        if (eventKey == Keyboard.KEY_ESCAPE) {
            entitySign.setChanged();
            mc.displayScreen(null);
        }
        if (eventKey == Keyboard.KEY_UP) {
            editLine = editLine - 1 & 3;
        }
        if (eventKey == Keyboard.KEY_DOWN || eventKey == Keyboard.KEY_RETURN || eventKey == Keyboard.KEY_NUMPADENTER) {
            editLine = editLine + 1 & 3;
        }
        if (eventKey == Keyboard.KEY_BACK && entitySign.signText[editLine].length() > 0) {
            entitySign.signText[editLine] = entitySign.signText[editLine].substring(0, entitySign.signText[editLine].length() - 1);
        }
        // Each line holds at most 15 characters; a key passes if it is in the allowed set or is
        // any letter or digit, so letters outside the set are still accepted.
        if ((allowedCharacters.indexOf(eventCharacter) >= 0 || Character.isLetterOrDigit(eventCharacter))
                && entitySign.signText[editLine].length() < 15) {
            entitySign.signText[editLine] += eventCharacter;
        }
    }

    public void render(int mouseX, int mouseY, float partialTick) {
        renderBackground();
        drawStringCentered(font, screenTitle, width / 2, 40, 0xFFFFFF);
        GL11.glPushMatrix();
        GL11.glTranslatef(width / 2.0F, 0.0F, 50.0F);
        float scale = 93.75F;
        // The negative scale mirrors all three axes, and the 180-degree turn about Y that follows
        // brings the sign's face toward the viewer.
        GL11.glScalef(-scale, -scale, -scale);
        GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
        Block<?> block = entitySign.getBlock();
        if (block == Blocks.SIGN_POST_PLANKS_OAK) {
            // Sign posts store their facing in 16 steps of meta, so meta 4 gives 4 * 360 / 16 = 90
            // degrees.
            float signAngle = (entitySign.getBlockMeta() * 360) / 16.0F;
            GL11.glRotatef(signAngle, 0.0F, 1.0F, 0.0F);
            GL11.glTranslatef(0.0F, -1.0625F, 0.0F);
        } else {
            int meta = entitySign.getBlockMeta();
            float signAngle = 0.0F;
            // Wall signs turn by meta 2, 4 and 5; any other meta keeps an angle of 0.
            if (meta == 2) {
                signAngle = 180.0F;
            }
            if (meta == 4) {
                signAngle = 90F;
            }
            if (meta == 5) {
                signAngle = -90F;
            }
            GL11.glRotatef(signAngle, 0.0F, 1.0F, 0.0F);
            GL11.glTranslatef(0.0F, -1.0625F, 0.0F);
        }
        // The cursor line is set for six ticks and left off for six, so the edited line blinks;
        // resetting it to -1 afterwards keeps other drawing of this sign free of a cursor.
        if (updateCounter / 6 % 2 == 0) {
            entitySign.lineBeingEdited = editLine;
        }
        BlockEntityRenderDispatcher.instance.renderTileEntity(Tessellator.instance, entitySign, -.5D, -.75D, -.5D, 0.0F);
        entitySign.lineBeingEdited = -1;
        GL11.glPopMatrix();
        drawStringCentered(font, I18n.getInstance().translateKey(entitySign.getPicture().getLanguageKey()), width / 2, 150 + yOffset, 0xFFFFFF);
        super.render(mouseX, mouseY, partialTick);
    }

    private int yOffset = 0;
    private static final String allowedCharacters = ChatAllowedCharacters.ALLOWED_CHARACTERS;
}
