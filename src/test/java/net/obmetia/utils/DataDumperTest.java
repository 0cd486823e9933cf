/*
 * Runs DataDumper.main twice and checks the CSV files it writes to infodump under the game
 * directory. The first run passes hide-unused=false alongside arguments that must not stop it, and
 * the test checks exact rows for one block, one item and two biomes. The second run passes
 * hide-unused=true. It must drop bare-id rows such as slot 0, and items.csv must then have as many
 * lines as the first run's lines that held a comma.
 */
package net.obmetia.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.core.Global;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.item.Items;
import org.junit.jupiter.api.Test;

class DataDumperTest {
    private static List<String> read(String name) throws Exception {
        return Files.readAllLines(new File(Global.accessor.getMinecraftDir(), "infodump/" + name).toPath());
    }

    @Test
    void dumpsBlocksItemsAndBiomesFromTheRegistries() throws Exception {
        DataDumper.main(new String[]{"hide-unused=false", "bogus", "other=1"});
        List<String> blocks = read("blocks.csv");
        // There is one header line plus one row per block-list slot, so id n sits on line n+1.
        assertEquals(Blocks.blocksList.length + 1, blocks.size());
        assertEquals("0", blocks.get(1));
        assertEquals(Blocks.MOBSPAWNER.id() + ",tile.mobspawner,5.0,25.0,1,64,\"Mobspawner\",\"A block: mobspawner.\",\"mineable_by_pickaxe\"",
                blocks.get(Blocks.MOBSPAWNER.id() + 1));
        List<String> items = read("items.csv");
        // Item ids start right after the last block-list slot.
        assertTrue(items.get(1).startsWith(Blocks.blocksList.length + ",item."));
        assertTrue(items.contains(Items.FOOD_APPLE.id + ",item.food.apple,0,4,64,\"Apple\",\"An item: apple.\",\"\""));
        assertTrue(items.stream().anyMatch(l -> l.endsWith("\"prevent_creative_mining\"")));
        List<String> biomes = read("biomes.csv");
        assertEquals("0,biome.plains,0x8DB360,tile.grass,tile.dirt,false,\"weather.snow\",\"\",\"[MobWolf, 8]\",\"\",\"[MobFireflyCluster, 4]\"", biomes.get(1));
        assertEquals("1,biome.desert,0xFA9418,tile.sand,tile.sand,false,\"weather.rain, weather.snow, weather.storm\",\"\",\"\",\"\",\"\"", biomes.get(2));

        DataDumper.main(new String[]{"hide-unused=true"});
        blocks = read("blocks.csv");
        assertTrue(blocks.get(1).startsWith("1,tile.stone,"));
        assertFalse(blocks.contains("0"));
        assertEquals(items.stream().filter(l -> l.contains(",")).count(), read("items.csv").size());
    }
}
