// Stand-in of the game host: loads and saves chunks.
package net.minecraft.core.world.chunk;

public interface IChunkLoader {
}
