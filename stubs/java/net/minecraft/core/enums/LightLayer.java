// Stand-in of the game host: the two light layers.
package net.minecraft.core.enums;

public enum LightLayer {
    Sky,
    Block
}
