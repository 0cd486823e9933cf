// Stand-in of the game host: the registries, filled on first use.
package net.minecraft.core.data.registry;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.entity.animal.MobFireflyCluster;
import net.minecraft.core.entity.animal.MobWolf;
import net.minecraft.core.enums.MobCategory;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.weather.Weather;

/**
 * This stub fills one registry with three biomes; the game registers many more biomes and other
 * registries.
 */
public class Registries {
    public static final Registry<Biome> BIOMES = new Registry<>();

    static {
        BIOMES.register(new Biome("biome.plains", 0x8DB360, Blocks.GRASS, Blocks.DIRT, false)
                .withBlockedWeathers(Weather.SNOW)
                .withSpawn(MobCategory.creature, MobWolf.class, 8)
                .withSpawn(MobCategory.ambientCreature, MobFireflyCluster.class, 4));
        BIOMES.register(new Biome("biome.desert", 0xFA9418, Blocks.SAND, Blocks.SAND, false)
                .withBlockedWeathers(Weather.RAIN, Weather.SNOW, Weather.STORM));
        BIOMES.register(new Biome("biome.taiga", 0x0B6659, Blocks.GRASS, Blocks.DIRT, true)
                .withBlockedWeathers(Weather.RAIN)
                .withSpawn(MobCategory.creature, MobWolf.class, 5)
                .withSpawn(MobCategory.ambientCreature, MobFireflyCluster.class, 2));
    }
}
