// Stand-in of the game host: spawn categories of mobs.
package net.minecraft.core.enums;

public enum MobCategory {
    monster,
    creature,
    waterCreature,
    ambientCreature
}
