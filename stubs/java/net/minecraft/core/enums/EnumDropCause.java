// Stand-in of the game host: why a block gives its drops.
package net.minecraft.core.enums;

public enum EnumDropCause {
    PICK_BLOCK,
    PROPER_TOOL
}
