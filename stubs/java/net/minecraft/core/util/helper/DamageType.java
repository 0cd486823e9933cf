// Stand-in of the game host: kinds of damage.
package net.minecraft.core.util.helper;

public enum DamageType {
    COMBAT
}
