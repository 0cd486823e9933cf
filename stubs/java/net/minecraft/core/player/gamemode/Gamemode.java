// Stand-in of the game host: the rules of a game mode.
package net.minecraft.core.player.gamemode;

public class Gamemode {
    public static final Gamemode survival = new Gamemode(true, true, true, 4.5F);
    public static final Gamemode creative = new Gamemode(true, false, false, 5.0F);
    public static final Gamemode spectator = new Gamemode(false, false, false, 5.0F);
    public static final Gamemode hardcore = new Gamemode(true, true, true, 4.5F);

    private final boolean canInteract;
    private final boolean doBlockBreakingAnim;
    private final boolean dropBlockOnBreak;
    private final float blockReachDistance;

    public Gamemode(boolean canInteract, boolean doBlockBreakingAnim, boolean dropBlockOnBreak, float blockReachDistance) {
        this.canInteract = canInteract;
        this.doBlockBreakingAnim = doBlockBreakingAnim;
        this.dropBlockOnBreak = dropBlockOnBreak;
        this.blockReachDistance = blockReachDistance;
    }

    public boolean canInteract() {
        return canInteract;
    }

    public boolean doBlockBreakingAnim() {
        return doBlockBreakingAnim;
    }

    public boolean dropBlockOnBreak() {
        return dropBlockOnBreak;
    }

    public float getBlockReachDistance() {
        return blockReachDistance;
    }

    public float getEntityReachDistance() {
        return 3.0F;
    }
}
