// Stand-in of the game host: what core code asks of the running game.
package net.minecraft.core;

import java.io.File;

import net.minecraft.core.entity.SkinVariantList;
import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.IChunkLoader;
import net.minecraft.core.world.chunk.provider.IChunkProvider;

public interface MinecraftAccessor {
    File getMinecraftDir();

    IChunkProvider createChunkProvider(World world, IChunkLoader chunkLoader);

    int getAutosaveTimer();

    SkinVariantList getSkinVariantList();

    String getMinecraftVersion();

    default boolean isFullbrightEnabled() {
        return false;
    }
}
