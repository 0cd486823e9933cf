// Stand-in of the game host: asks for an address and opens the connecting screen.
package net.minecraft.client.gui;

import net.minecraft.core.lang.I18n;
import net.minecraft.core.net.ServerAddress;

import org.lwjgl.input.Keyboard;

public class ScreenConnectToIp extends Screen {
    public TextFieldElement addressField;

    public ScreenConnectToIp(Screen parent) {
        super(parent);
    }

    @Override
    public void init() {
        I18n i18n = I18n.getInstance();
        addressField = new TextFieldElement(this, font, width / 2 - 100, 106, 200, 20, "", i18n.translateKey("gui.select_server.label.edit.3"));
        addressField.setFocused(true);
        buttons.add(new ButtonElement(0, width / 2 - 100, height / 4 + 96, i18n.translateKey("gui.select_server.button.join_server")));
        buttons.add(new ButtonElement(1, width / 2 - 100, height / 4 + 120, i18n.translateKey("gui.select_server.button.cancel")));
    }

    @Override
    protected void buttonClicked(ButtonElement button) {
        if (button.id == 0) {
            ServerAddress address = ServerAddress.parse(addressField.getText().trim());
            mc.displayScreen(new ScreenConnecting(mc, address.getIP(), address.getPort()));
        } else {
            mc.displayScreen(parentScreen);
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        addressField.mouseClicked(mouseX, mouseY, mouseButton);
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    public void keyPressed(char eventCharacter, int eventKey, int mouseX, int mouseY) {
        if (eventKey == Keyboard.KEY_ESCAPE) {
            buttonClicked(buttons.get(1));
        } else if (eventKey == Keyboard.KEY_RETURN) {
            buttonClicked(buttons.get(0));
        } else {
            addressField.textboxKeyTyped(eventCharacter, eventKey);
        }
    }

    @Override
    public void tick() {
        addressField.updateCursorCounter();
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTick) {
        renderBackground();
        drawStringCentered(font, I18n.getInstance().translateKey("gui.select_server.button.direct_connect"), width / 2, 20, 0xFFFFFF);
        addressField.drawTextBox();
        super.render(mouseX, mouseY, partialTick);
    }
}
