// Stand-in of the game host: supplies a world's chunks.
package net.minecraft.core.world.chunk.provider;

public interface IChunkProvider {
}
