// Stand-in of the game host: a biome with its surface blocks, weathers and spawn lists.
package net.minecraft.core.world.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.block.Block;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.SpawnListEntry;
import net.minecraft.core.enums.MobCategory;
import net.minecraft.core.world.weather.Weather;

public class Biome {
    public final String translationKey;
    public final int color;
    public final int topBlock;
    public final int fillerBlock;
    public final List<Weather> blockedWeathers = new ArrayList<>();
    private final boolean surfaceSnow;
    private final Map<MobCategory, List<SpawnListEntry>> spawnLists = new EnumMap<>(MobCategory.class);

    public Biome(String translationKey, int color, Block<?> topBlock, Block<?> fillerBlock, boolean surfaceSnow) {
        this.translationKey = translationKey;
        this.color = color;
        this.topBlock = topBlock.id();
        this.fillerBlock = fillerBlock.id();
        this.surfaceSnow = surfaceSnow;
        for (MobCategory category : MobCategory.values()) spawnLists.put(category, new ArrayList<>());
    }

    public Biome withBlockedWeathers(Weather... weathers) {
        blockedWeathers.addAll(List.of(weathers));
        return this;
    }

    public Biome withSpawn(MobCategory category, Class<? extends Entity> entityClass, int frequency) {
        spawnLists.get(category).add(new SpawnListEntry(entityClass, frequency));
        return this;
    }

    public boolean hasSurfaceSnow() {
        return surfaceSnow;
    }

    public List<SpawnListEntry> getSpawnableList(MobCategory category) {
        return spawnLists.get(category);
    }
}
