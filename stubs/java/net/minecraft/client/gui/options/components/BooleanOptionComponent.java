// Stand-in of the game host: an on/off option row; a click flips the value.
package net.minecraft.client.gui.options.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.option.Option;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.sound.SoundCategory;

public class BooleanOptionComponent implements OptionsComponent {
    private final Option<Boolean> option;

    public BooleanOptionComponent(Option<Boolean> option) {
        this.option = option;
    }

    @Override
    public void tick() {
    }

    @Override
    public int getHeight() {
        return 20;
    }

    @Override
    public void render(int x, int y, int width, int relativeMouseX, int relativeMouseY) {
        I18n i18n = I18n.getInstance();
        boolean over = relativeMouseX >= 0 && relativeMouseX < width && relativeMouseY >= 0 && relativeMouseY < getHeight();
        int color = over ? 0xFFFFA0 : 0xE0E0E0;
        Minecraft mc = Minecraft.getMinecraft();
        mc.font.drawStringWithShadow(i18n.translateKey(option.translationKey), x, y + 6, color);
        String value = i18n.translateKey(option.value ? "options.on" : "options.off");
        mc.font.drawStringWithShadow(value, x + width - mc.font.getStringWidth(value) - 4, y + 6, color);
    }

    @Override
    public void onMouseClick(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
        option.value = !option.value;
        Minecraft.getMinecraft().sndManager.playSound("random.click", SoundCategory.GUI_SOUNDS, 1.0F, 1.0F);
    }

    @Override
    public void onMouseMove(int x, int y, int width, int relativeMouseX, int relativeMouseY) {
    }

    @Override
    public void onMouseRelease(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
    }

    @Override
    public void onKeyPress(int keyCode, char character) {
    }

    @Override
    public boolean matchesSearchTerm(String term) {
        return I18n.getInstance().translateKey(option.translationKey).toLowerCase().contains(term.toLowerCase());
    }
}
