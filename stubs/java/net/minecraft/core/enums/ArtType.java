// Stand-in of the game host: painting motifs.
package net.minecraft.core.enums;

public enum ArtType {
    SUNSET,
    HARBOUR
}
