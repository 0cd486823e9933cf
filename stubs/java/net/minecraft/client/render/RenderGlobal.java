// Stand-in of the game host: the world renderer's shared state.
package net.minecraft.client.render;

public class RenderGlobal {
    /** Progress of the block-breaking overlay, 0 when nothing is being mined. */
    public float damagePartialTime;
}
