// Stand-in of the game host: kinds of block sound.
package net.minecraft.core.enums;

public enum EnumBlockSoundEffectType {
    DIG
}
