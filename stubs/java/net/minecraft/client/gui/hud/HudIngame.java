// Stand-in of the game host: the in-game HUD state the client writes.
package net.minecraft.client.gui.hud;

public class HudIngame {
    public float damageGuiPartialTime;
}
