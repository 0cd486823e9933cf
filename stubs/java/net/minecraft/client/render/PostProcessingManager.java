// Stand-in of the game host: post-processing values, neutral by default.
package net.minecraft.client.render;

public class PostProcessingManager {
    public boolean enabled = false;
    public float heatHaze = 1.0F;
    public float brightness = 0.0F;
    public float contrast = 0.0F;
    public float exposure = 0.0F;
    public float saturation = 0.0F;
    public float rMod = 1.0F;
    public float gMod = 1.0F;
    public float bMod = 1.0F;
}
