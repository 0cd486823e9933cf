// Stand-in of the game host: the model viewer screen holding one open category and its buttons.
package net.minecraft.client.gui.modelviewer;

import java.util.ArrayList;

import net.minecraft.client.gui.ButtonElement;
import net.minecraft.client.gui.Screen;
import net.minecraft.client.gui.modelviewer.categories.ModelViewerCategory;
import net.minecraft.client.gui.modelviewer.categories.ViewerCategoryBlock;
import net.minecraft.client.gui.modelviewer.elements.TextCycleElement;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.lang.I18n;

public class ScreenModelViewer extends Screen {
    public ButtonElement buttonPrevEntry;
    public ButtonElement buttonNextEntry;
    public ModelViewerCategory category;
    private boolean opened;
    private boolean closing;

    public ScreenModelViewer(Screen parent) {
        super(parent);
    }

    /** Steps from the given block id to the next registered one, |offset| times, wrapping. */
    public static int cycleBlockId(int current, int offset) {
        int n = Blocks.blocksList.length;
        int step = offset < 0 ? -1 : 1;
        for (int k = 0; k < Math.abs(offset); k++) {
            for (int i = 1; i <= n; i++) {
                int id = Math.floorMod(current + i * step, n);
                if (Blocks.blocksList[id] != null) {
                    current = id;
                    break;
                }
            }
        }
        return current;
    }

    /** Closes the open category, if any, and opens the given one. */
    public void openCategory(ModelViewerCategory newCategory) {
        if (category != null && opened) {
            category.onClose();
        }
        category = newCategory;
        opened = true;
        category.onOpen();
        init();
    }

    @Override
    public void init() {
        buttons.clear();
        buttonPrevEntry = add(new ButtonElement(1, width - 120, 30, 20, 20, "<"));
        buttonNextEntry = add(new ButtonElement(2, width - 20, 30, 20, 20, ">"));
        if (closing) {
            return;
        }
        if (category == null || !opened) {
            openCategory(category == null ? new ViewerCategoryBlock(this) : category);
            return;
        }
        category.addContextButtons(buttons);
    }

    @Override
    public void removed() {
        if (opened) {
            closing = true;
            opened = false;
            category.onClose();
            closing = false;
        }
    }

    @Override
    public void tick() {
        if (category != null) {
            category.onTick();
        }
        for (ButtonElement button : buttons) {
            if (button instanceof TextCycleElement) {
                ((TextCycleElement<?>) button).textField.updateCursorCounter();
            }
        }
    }

    @Override
    protected void buttonClicked(ButtonElement button) {
        if (button == buttonPrevEntry) {
            category.cycleCategoryEntry(-1);
        } else if (button == buttonNextEntry) {
            category.cycleCategoryEntry(1);
        }
    }

    @Override
    public void keyPressed(char eventCharacter, int eventKey, int mouseX, int mouseY) {
        super.keyPressed(eventCharacter, eventKey, mouseX, mouseY);
        for (ButtonElement button : new ArrayList<>(buttons)) {
            if (button instanceof TextCycleElement) {
                ((TextCycleElement<?>) button).keyTyped(eventCharacter, eventKey);
            }
        }
    }

    /**
     * Only the category name, entry info and buttons are drawn here, while the game's viewer also
     * renders the selected model.
     */
    @Override
    public void render(int mouseX, int mouseY, float partialTick) {
        I18n i18n = I18n.getInstance();
        if (category != null) {
            drawString(font, i18n.translateKey(category.getCategoryNameKey()), 4, 4, 0xFFFFFF);
            drawString(font, category.getCurrentDisplayInfo(i18n), 4, 16, 0xE0E0E0);
        }
        super.render(mouseX, mouseY, partialTick);
    }
}
