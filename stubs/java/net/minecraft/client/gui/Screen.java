// Stand-in of the game host: base of every screen, with buttons, lists and drawing helpers.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.Font;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.sound.SoundCategory;

import org.lwjgl.input.Keyboard;

/**
 * Stub base screen. init(mc, w, h) clears buttons and lists, then runs the subclass init() while
 * the static initialising field points at this screen. Drawing and clicks go through the buttons
 * and lists.
 */
public class Screen {
    static Screen initialising;

    public Minecraft mc;
    public Font font;
    public int width;
    public int height;
    public Screen parentScreen;
    public List<ButtonElement> buttons = new ArrayList<>();
    final List<ScrolledSelectionList> lists = new ArrayList<>();

    public Screen() {
    }

    public Screen(Screen parent) {
        this.parentScreen = parent;
    }

    /** Called by the host when the screen is shown; lists created during init() join this screen. */
    public void init(Minecraft mc, int width, int height) {
        this.mc = mc;
        this.font = mc.font;
        this.width = width;
        this.height = height;
        buttons.clear();
        lists.clear();
        initialising = this;
        try {
            init();
        } finally {
            initialising = null;
        }
    }

    public void init() {
    }

    public void tick() {
    }

    public void removed() {
    }

    public boolean isPauseScreen() {
        return true;
    }

    public void render(int mouseX, int mouseY, float partialTick) {
        // Loops run over copies, so a handler may add or remove buttons or lists without breaking
        // the iteration.
        for (ButtonElement button : new ArrayList<>(buttons)) {
            button.drawButton(mc, mouseX, mouseY);
        }
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton == 0) {
            for (ButtonElement button : new ArrayList<>(buttons)) {
                if (button.mouseClicked(mc, mouseX, mouseY)) {
                    mc.sndManager.playSound("random.click", SoundCategory.GUI_SOUNDS, 1.0F, 1.0F);
                    buttonClicked(button);
                }
            }
        }
        for (ScrolledSelectionList list : new ArrayList<>(lists)) {
            list.mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    public void keyPressed(char eventCharacter, int eventKey, int mouseX, int mouseY) {
        if (eventKey == Keyboard.KEY_ESCAPE) {
            mc.displayScreen(null);
        }
    }

    protected void buttonClicked(ButtonElement button) {
    }

    protected <T extends ButtonElement> T add(T button) {
        buttons.add(button);
        return button;
    }

    public void drawString(Font font, String text, int x, int y, int color) {
        font.drawStringWithShadow(text, x, y, color);
    }

    public void drawStringCentered(Font font, String text, int x, int y, int color) {
        font.drawCenteredString(text, x, y, color);
    }

    public void renderBackground() {
        if (mc.currentWorld != null) {
            drawGradientRect(0, 0, width, height, 0xC0101010, 0xD0101010);
        } else {
            renderTexturedBackground();
        }
    }

    public void renderTexturedBackground() {
        // This stub draws one flat colour and binds no texture.
        drawGradientRect(0, 0, width, height, 0xFF404040, 0xFF404040);
    }

    public static void drawGradientRect(int left, int top, int right, int bottom, int topColor, int bottomColor) {
        Tessellator t = Tessellator.instance;
        t.startDrawingQuads();
        t.setColorRGBA(topColor >> 16 & 255, topColor >> 8 & 255, topColor & 255, topColor >>> 24);
        t.addVertexWithUV(right, top, 0.0D, 0.0D, 0.0D);
        t.addVertexWithUV(left, top, 0.0D, 0.0D, 0.0D);
        t.setColorRGBA(bottomColor >> 16 & 255, bottomColor >> 8 & 255, bottomColor & 255, bottomColor >>> 24);
        t.addVertexWithUV(left, bottom, 0.0D, 0.0D, 0.0D);
        t.addVertexWithUV(right, bottom, 0.0D, 0.0D, 0.0D);
        t.draw();
    }

    public static void drawTexturedModalRect(int x, int y, int u, int v, int w, int h) {
        float f = 1.0F / 256.0F;
        Tessellator t = Tessellator.instance;
        t.startDrawingQuads();
        t.setColorOpaque_I(0xFFFFFF);
        t.addVertexWithUV(x, y + h, 0.0D, u * f, (v + h) * f);
        t.addVertexWithUV(x + w, y + h, 0.0D, (u + w) * f, (v + h) * f);
        t.addVertexWithUV(x + w, y, 0.0D, (u + w) * f, v * f);
        t.addVertexWithUV(x, y, 0.0D, u * f, v * f);
        t.draw();
    }
}
