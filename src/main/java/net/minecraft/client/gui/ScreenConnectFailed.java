/*
 * Shows a translated connection-failure message and detail with a single button back to the main
 * menu; the detail is formatted with args only when args are given.
 */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.core.lang.I18n;

public class ScreenConnectFailed extends Screen {
    private String errorMessage;
    private String errorDetail;

    public ScreenConnectFailed(String messageKey, String detailKey, Object[] args) {
        I18n i18n = I18n.getInstance();
        errorMessage = i18n.translateKey(messageKey);
        if (args != null) {
            errorDetail = i18n.translateKeyAndFormat(detailKey, args);
        } else {
            errorDetail = i18n.translateKey(detailKey);
        }

        // Remove auth token
        Minecraft mc = Minecraft.getMinecraft();
        if (mc.session != null) {
            String authToken = mc.session.sessionId;
            // Any occurrence of the session id in the detail is masked before display; ids of
            // length 0 or 1 are skipped, which keeps a single character from being replaced
            // throughout the text.
            if (authToken != null && authToken.length() > 1) {
                if (errorDetail.contains(authToken)) {
                    errorDetail = errorDetail.replace(authToken, "<AUTH TOKEN>");
                }
            }
        }

    }

    @Override
    public void tick() {

    }

    /**
     * Empty, so no key, Escape included, leaves this screen; only the back button does.
     */
    @Override
    public void keyPressed(char eventCharacter, int eventKey, int mx, int my) {

    }

    @Override
    public void init() {
        I18n i18n = I18n.getInstance();
        buttons.clear();
        buttons.add(new ButtonElement(0, width / 2 - 100, height / 4 + 120 + 12, i18n.translateKey("gui.connect_failed.button.back")));
    }

    @Override
    protected void buttonClicked(ButtonElement button) {
        if (button.id == 0) {
            mc.displayScreen(new ScreenMainMenu());
        }

    }

    @Override
    public void render(int xm, int ym, float partialTick) {
        renderBackground();
        drawStringCentered(font, errorMessage, width / 2, height / 2 - 50, 0xffffff);
        drawStringCentered(font, errorDetail, width / 2, height / 2 - 10, 0xffffff);
        super.render(xm, ym, partialTick);
    }
}
