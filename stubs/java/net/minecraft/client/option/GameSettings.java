// Stand-in of the game host: the game's settings.
package net.minecraft.client.option;

/**
 * The game's settings hold many more options than these ten, and load and save them.
 */
public class GameSettings {
    public enum ColorblindMode {
        NONE,
        PROTANOPIA,
        DEUTERANOPIA,
        TRITANOPIA
    }

    public final Option<Boolean> enableVsync = new Option<>("enableVsync", false);
    /** 0 means no limit. */
    public final Option<Integer> customFpsLimit = new Option<>("customFpsLimit", 0);
    public final Option<Float> gamma = new Option<>("gamma", 0.5F);
    public final Option<Integer> fxaa = new Option<>("fxaa", 0);
    public final Option<Boolean> heatHaze = new Option<>("heatHaze", true);
    public final Option<Integer> bloom = new Option<>("bloom", 0);
    public final Option<ColorblindMode> colorblindnessFix = new Option<>("colorblindnessFix", ColorblindMode.NONE);
    public final Option<Boolean> mobVariants = new Option<>("mobVariants", true);
    public final Option<Boolean> slimeParticles = new Option<>("slimeParticles", false);
    public final Option<Boolean> fancyGraphics = new Option<>("fancyGraphics", false);
}
