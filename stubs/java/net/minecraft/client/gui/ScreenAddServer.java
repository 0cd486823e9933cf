// Stand-in of the game host: asks for a name and address, adds the entry and saves the list.
package net.minecraft.client.gui;

import net.minecraft.core.lang.I18n;
import net.minecraft.core.net.SavedServerList;
import net.minecraft.core.net.ServerData;

import org.lwjgl.input.Keyboard;

public class ScreenAddServer extends Screen {
    private final SavedServerList serverList;
    public TextFieldElement nameField;
    public TextFieldElement addressField;

    public ScreenAddServer(Screen parent, SavedServerList serverList) {
        super(parent);
        this.serverList = serverList;
    }

    @Override
    public void init() {
        I18n i18n = I18n.getInstance();
        nameField = new TextFieldElement(this, font, width / 2 - 100, 66, 200, 20, "", i18n.translateKey("gui.select_server.label.edit.2"));
        addressField = new TextFieldElement(this, font, width / 2 - 100, 106, 200, 20, "", i18n.translateKey("gui.select_server.label.edit.3"));
        nameField.setFocused(true);
        buttons.add(new ButtonElement(0, width / 2 - 100, height / 4 + 96, i18n.translateKey("gui.select_server.button.done")));
        buttons.add(new ButtonElement(1, width / 2 - 100, height / 4 + 120, i18n.translateKey("gui.select_server.button.cancel")));
    }

    @Override
    protected void buttonClicked(ButtonElement button) {
        if (button.id == 0) {
            serverList.servers.add(new ServerData(nameField.getText(), addressField.getText(), true));
            serverList.writeToFile();
        }
        mc.displayScreen(parentScreen);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        nameField.mouseClicked(mouseX, mouseY, mouseButton);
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
            nameField.textboxKeyTyped(eventCharacter, eventKey);
            addressField.textboxKeyTyped(eventCharacter, eventKey);
        }
    }

    @Override
    public void tick() {
        nameField.updateCursorCounter();
        addressField.updateCursorCounter();
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTick) {
        renderBackground();
        drawStringCentered(font, I18n.getInstance().translateKey("gui.select_server.button.add_server"), width / 2, 20, 0xFFFFFF);
        nameField.drawTextBox();
        addressField.drawTextBox();
        super.render(mouseX, mouseY, partialTick);
    }
}
