/*
 * Lets the player rename an item with a custom label: typed allowed characters build up text,
 * shown in the item's display color between arrow markers on a scroll strip. Done, Enter or Escape
 * all commit the label to the item and close the screen. On a client-side world they also send the
 * new name with the slot to the server. Key repeat is turned on in init and back off in removed.
 */
package net.minecraft.client.gui;

import net.minecraft.core.item.ItemStack;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.net.command.TextFormatting;
import net.minecraft.core.net.packet.PacketSetItemName;
import net.minecraft.core.util.helper.ChatAllowedCharacters;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class ScreenLabelEditor extends Screen {
    private static final String allowedCharacters = ChatAllowedCharacters.ALLOWED_CHARACTERS;

    /**
     * The title string that is displayed in the top-center of the screen.
     */
    protected String screenTitle;

    /**
     * Reference to the item being labelled.
     */
    protected ItemStack item;

    /**
     * The label text being edited.
     */
    protected String text;
    protected byte color;
    protected int xSize;
    protected int ySize;
    /**
     * Inventory slot of the item, passed unchanged in PacketSetItemName.
     */
    protected int slot;

    public ScreenLabelEditor(ItemStack item, int slot) {
        screenTitle = I18n.getInstance().translateKey("gui.edit_label.label.title");
        this.item = item;
        if (item.hasCustomName()) {
            text = item.getCustomName();
        } else {
            text = "";
        }
        color = item.getDisplayColor();
        xSize = 176;
        ySize = 166;
        this.slot = slot;
    }

    @Override
    protected void buttonClicked(ButtonElement button) {
        // Disabled buttons are ignored; keyPressed also routes here, so the check covers Enter and
        // Escape too.
        if (!button.enabled) {
            return;
        }
        if (button.id == 0) {
            item.setCustomName(text);
            mc.displayScreen(null);
            // Send update to server
            if (mc.currentWorld.isClientSide) {
                mc.getSendQueue().addToSendQueue(new PacketSetItemName(slot, text));
            }
        }

    }

    @Override
    public void render(int xm, int ym, float partialTick) {
        renderBackground();

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        mc.textureManager.loadTexture("/assets/minecraft/textures/gui/scroll.png").bind();
        // The strip is 113 pixels wide at x = width/2 - 56, so it sits near center, and the label
        // at y 100 falls inside its 89 to 123 span.
        int scrollX = width / 2 - 56;
        int scrollY = 89;
        drawTexturedModalRect(scrollX, scrollY, 0, 0, 113, 34);

        drawStringCentered(font, screenTitle, width / 2, 40, 0xffffff);
        drawStringCentered(font, TextFormatting.get(color) + "> " + text + " <", width / 2, 100, 0xffffff);
        super.render(xm, ym, partialTick);

    }

    @Override
    public void init() {
        buttons.clear();
        Keyboard.enableRepeatEvents(true);
        buttons.add(new ButtonElement(0, width / 2 - 100, height / 4 + 120, I18n.getInstance().translateKey("gui.edit_label.button.done")));
    }

    @Override
    public void keyPressed(char eventCharacter, int eventKey, int mx, int my) {
        if (eventKey == Keyboard.KEY_BACK && text.length() > 0) {
            text = text.substring(0, text.length() - 1);
        }
        // Limit text length
        if (allowedCharacters.indexOf(eventCharacter) >= 0 && text.length() < 15) {
            text = text + eventCharacter;
        }
        // Escape commits just as Enter does; there is no cancel path that discards the edit.
        if (eventKey == Keyboard.KEY_RETURN || eventKey == Keyboard.KEY_ESCAPE) {
            buttonClicked(buttons.get(0));
        }
    }

    @Override
    public void removed() {
        Keyboard.enableRepeatEvents(false);

    }
}
