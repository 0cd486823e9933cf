/*
 * Command-line tool that writes block, item and biome data as CSV files into an "infodump" folder
 * under the game directory. main reads key=value arguments, of which only hide-unused is
 * recognised, and the constructor does all the work. It installs itself as Global.accessor, loads
 * en_US translations, initialises blocks and items, then writes blocks.csv, items.csv and
 * biomes.csv. Each row builder returns one newline-terminated line, or an empty string for a null
 * entry. The MinecraftAccessor methods other than getMinecraftDir return null or 0.
 */
package net.obmetia.utils;

import com.mojang.logging.LogUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Global;
import net.minecraft.core.MinecraftAccessor;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.tag.BlockTags;
import net.minecraft.core.data.registry.Registries;
import net.minecraft.core.data.tag.ITaggable;
import net.minecraft.core.data.tag.Tag;
import net.minecraft.core.entity.SkinVariantList;
import net.minecraft.core.entity.SpawnListEntry;
import net.minecraft.core.enums.MobCategory;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemFood;
import net.minecraft.core.item.Items;
import net.minecraft.core.item.tag.ItemTags;
import net.minecraft.core.item.tool.ItemToolPickaxe;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.world.World;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.chunk.IChunkLoader;
import net.minecraft.core.world.chunk.provider.IChunkProvider;
import net.minecraft.core.world.weather.Weather;

import org.slf4j.Logger;

public class DataDumper implements MinecraftAccessor {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Filled lazily by getMinecraftDir and reused afterwards.
     */
    private static File minecraftDir = null;

    /**
     * Set in the constructor; the row builders call it, so they need a constructed DataDumper
     * first.
     */
    private static I18n translator;

    /**
     * When true, unused IDs produce no row; when false, each one becomes a row holding only its
     * ID.
     */
    public static boolean hideUnused = true;

    public static void main(String[] args) {
        for (String arg : args) {
            // Splits at the first '=', so "hide-unused=a=b" gives the value "a=b".
            int i = arg.indexOf('=');
            if (i == -1) {
                LOGGER.error("Skipping argument '{}'", arg);
                continue;
            }
            String key = arg.substring(0, i);
            String value = arg.substring(i+1);
            if (key.equals("hide-unused")) {
                // parseBoolean yields true only for "true" in any case; any other value turns
                // hiding off.
                hideUnused = Boolean.parseBoolean(value);
                continue;
            }
            LOGGER.error("Skipping argument '{}'", arg);
        }
        try {
            new DataDumper();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public DataDumper() throws IOException {
        Global.accessor = this;
        I18n.initialize("en_US");
        translator = I18n.getInstance();
        Blocks.init();
        Items.init();

        // mkdirs also creates missing parent directories.
        File wikiDumpFile = new File(getMinecraftDir(), "infodump");
        wikiDumpFile.mkdirs();

        BufferedWriter writer = new BufferedWriter(new FileWriter(new File(wikiDumpFile, "blocks.csv")));
        writer.write("ID,Translation Key,Hardness,Blast Resistance,Mining Level,Stacksize,Name,Description,Tags\n");
        for (int i = 0; i < Blocks.blocksList.length; i++) {
            Block<?> block = Blocks.blocksList[i];
            String string = blockToCSV(block);
            if (string.isEmpty() && !hideUnused) {
                string = i + "\n";
            }
            writer.write(string);
        }
        writer.close();

        writer = new BufferedWriter(new FileWriter(new File(wikiDumpFile, "items.csv")));
        writer.write("ID,Translation Key,Durability,Restores,Stacksize,Name,Description,Tags\n");
        // Starts at Blocks.blocksList.length, so item IDs below the size of the block table are
        // not written.
        for (int i = Blocks.blocksList.length; i < Item.itemsList.length; i++) {
            Item item = Item.itemsList[i];
            String string = itemToCSV(item);
            if (string.isEmpty() && !hideUnused) {
                string = i + "\n";
            }
            writer.write(string);
        }
        writer.close();

        writer = new BufferedWriter(new FileWriter(new File(wikiDumpFile, "biomes.csv")));
        writer.write("ID,Translation Key,Color,Top Block,Filler block,Has Surface Snow,Blocked Weather,Monsters,Animals,Water Creatures,Ambient Creatures\n");
        // Walks numeric biome IDs 0..size-1, so every ID in that range gets a row or a skip.
        for (int i = 0; i < Registries.BIOMES.size(); i++) {
            Biome biome = Registries.BIOMES.getItemByNumericId(i);
            String string = biomeToCSV(biome);
            if (string.isEmpty() && !hideUnused) {
                string = i + "\n";
            }
            writer.write(string);
        }
        writer.close();
    }

    public static String itemToCSV(Item item) {
        if (item == null) return "";
        StringBuilder builder = new StringBuilder();

        // Columns: id, key, max damage, heal amount (empty unless the item is ItemFood), stack
        // limit, quoted name, quoted description.
        builder.append(item.id).append(",").append(item.getKey()).append(",").append(item.getMaxDamage()).append(",").append((item instanceof ItemFood ? String.valueOf(((ItemFood) item).getHealAmount()) : "")).append(",").append(item.getItemStackLimit()).append(",").append("\"").append(translator.translateNameKey(item.getKey())).append("\"").append(",").append("\"").append(translator.translateDescKey(item.getKey())).append("\"").append(",");

        builder.append("\"").append(taglistString(ItemTags.TAG_LIST, item)).append("\"");

        builder.append("\n");

        return builder.toString();
    }

    public static String blockToCSV(Block<?> block) {
        if (block == null) return "";

        StringBuilder builder = new StringBuilder();

        // Blast resistance is queried with a null argument; blocks missing from the pickaxe
        // mining-level map report level 0.
        builder.append(block.id()).append(",").append(block.getKey()).append(",").append(block.getHardness()).append(",").append(block.getBlastResistance(null)).append(",").append(ItemToolPickaxe.miningLevels.getOrDefault(block, 0)).append(",").append(block.asItem().getItemStackLimit()).append(",").append("\"").append(translator.translateNameKey(block.getKey())).append("\"").append(",").append("\"").append(translator.translateDescKey(block.getKey())).append("\"").append(",");

        builder.append("\"").append(taglistString(BlockTags.TAG_LIST, block)).append("\"");

        builder.append("\n");

        return builder.toString();
    }

    public static String biomeToCSV(Biome biome) {
        if (biome == null) return "";

        StringBuilder builder = new StringBuilder();

        // The colour is written as six hex digits, e.g. 255 becomes 0x0000FF; topBlock and
        // fillerBlock are indexes into Blocks.blocksList.
        builder.append(Registries.BIOMES.getNumericIdOfItem(biome)).append(",").append(biome.translationKey).append(",").append(String.format("0x%06X", biome.color)).append(",").append(Blocks.blocksList[biome.topBlock].getKey()).append(",").append(Blocks.blocksList[biome.fillerBlock].getKey()).append(",").append(biome.hasSurfaceSnow()).append(",");

        builder.append("\"");
        StringBuilder weatherString = new StringBuilder();
        for (Weather weather : biome.blockedWeathers) {
            weatherString.append(weather.languageKey).append(", ");
        }
        // trim removes the trailing space and the substring drops the trailing comma, e.g. "rain,
        // snow, " becomes "rain, snow".
        String s = weatherString.toString().trim();
        if (!s.isEmpty()) {
            s = s.substring(0, s.length() - 1);
        }
        builder.append(s).append("\",");

        builder.append("\"").append(spawnableListString(biome.getSpawnableList(MobCategory.monster))).append("\",");
        builder.append("\"").append(spawnableListString(biome.getSpawnableList(MobCategory.creature))).append("\",");
        builder.append("\"").append(spawnableListString(biome.getSpawnableList(MobCategory.waterCreature))).append("\",");
        builder.append("\"").append(spawnableListString(biome.getSpawnableList(MobCategory.ambientCreature))).append("\"");

        builder.append("\n");

        return builder.toString();
    }

    /**
     * Lists the names of every tag in tagList that applies to item, comma-separated, with the same
     * trailing-separator trim as the weather column.
     */
    public static <T extends ITaggable<T>> String taglistString(List<Tag<T>> tagList, T item) {
        StringBuilder tags = new StringBuilder();
        for (Tag<T> tag : tagList) {
            if (tag.appliesTo(item)) {
                tags.append(tag.getName()).append(", ");
            }
        }
        String s = tags.toString().trim();
        if (s.isEmpty()) return "";
        s = s.substring(0, s.length() - 1);
        return s;
    }

    /**
     * Formats entries as "[ClassSimpleName, frequency]" joined by ", "; an empty list gives an
     * empty string.
     */
    public static String spawnableListString(List<SpawnListEntry> spawnListEntries) {
        if (spawnListEntries.isEmpty()) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < spawnListEntries.size(); i++) {
            var entry = spawnListEntries.get(i);
            builder.append("[").append(entry.entityClass.getSimpleName()).append(", ").append(entry.spawnFrequency).append("]");
            if (i != spawnListEntries.size() - 1) {
                builder.append(", ");
            }
        }
        return builder.toString();
    }

    @Override
    public File getMinecraftDir() {
        // Uses the running client's directory when not on a server and a client instance exists.
        if (!Global.isServer && Minecraft.getMinecraft() != null) return Minecraft.getMinecraft().getMinecraftDir();

        if (minecraftDir == null) {
            try {
                // Falls back to the "minecraft-bta" app directory, or the working directory if
                // that lookup throws.
                minecraftDir = Minecraft.getAppDir("minecraft-bta");
            } catch (Exception e) {
                minecraftDir = new File(".");
            }
        }

        return minecraftDir;
    }

    @Override
    public IChunkProvider createChunkProvider(World world, IChunkLoader chunkLoader) {
        return null;
    }

    @Override
    public int getAutosaveTimer() {
        return 0;
    }

    @Override
    public SkinVariantList getSkinVariantList() {
        return null;
    }

    @Override
    public String getMinecraftVersion() {
        return null;
    }
}
