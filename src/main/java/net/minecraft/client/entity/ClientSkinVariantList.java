/*
 * Resolves entity skin texture keys from JSON variant files read through the texture pack list,
 * and caches each parsed file by its path. getSkinReference and nextSkinVariant both go through
 * getEntityVariants. It returns null when the mobVariants setting is off or the path is null, and
 * otherwise loads the file on first request. A file's "skins" value is either an integer count,
 * giving keys "0" up to count minus one, or an array of weighted texture entries spread over a
 * 256-slot table that skinIndex indexes. refresh empties the cache so files are read again.
 */
package net.minecraft.client.entity;

import com.b100.utils.StringUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.entity.SkinVariantList;
import net.minecraft.core.util.helper.MathHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

public class ClientSkinVariantList extends SkinVariantList {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * The weighted table has MAX_VARIANT_ID + 1 = 256 slots, so a skin index for weighted variants
     * must lie in 0..255.
     */
    public static final int MAX_VARIANT_ID = 255;

    private final Minecraft mc;
    /**
     * An absent key means the path has not been tried yet; a key mapped to null means loading
     * already failed and will not be retried until refresh.
     */
    private final Map<String, @Nullable EntityVariants> variantProcessorMap = new HashMap<>();

    public ClientSkinVariantList(Minecraft minecraft) {
        this.mc = minecraft;
    }

    /**
     * The errors list is not used; clearing the cache is all that happens.
     */
    public void refresh(List<Throwable> errors) {
        variantProcessorMap.clear();
    }

    @Override
    @NotNull
    public String getSkinReference(@Nullable String variantJsonPath, @NotNull String defaultKey, int skinIndex) {
        EntityVariants variants = getEntityVariants(variantJsonPath);
        if (variants == null) return defaultKey;

        // In weighted mode the index goes straight into the 256-slot array, while in count mode it
        // is reduced modulo the count.
        return variants.getKeyFromIndex(skinIndex);
    }

    @Nullable
    protected EntityVariants getEntityVariants(@Nullable String variantJsonPath) {
        try {
            // When the setting is off, this returns before the cache is read or written.
            if (!Minecraft.getMinecraft().gameSettings.mobVariants.value) return null;
            if (variantJsonPath == null) return null;

            // containsKey rather than a null check, so a cached failure (null value) is returned
            // as is instead of reloading the file.
            if (!variantProcessorMap.containsKey(variantJsonPath)) {
                loadJson(variantJsonPath);
            }

            return variantProcessorMap.get(variantJsonPath);
        } catch (Exception e) {
            LOGGER.error("Failed to load json at '{}'!", variantJsonPath, e);
            variantProcessorMap.put(variantJsonPath, null);
            return null;
        }
    }

    @Override
    public int nextSkinVariant(@Nullable String variantJsonPath, int skinIndex) {
        EntityVariants variants = getEntityVariants(variantJsonPath);
        // Without variants, the index is returned unchanged.
        if (variants == null) return skinIndex;

        return variants.getNextVariant(skinIndex);
    }

    public void loadJson(String variantJsonPath) {
        try (InputStream stream = mc.texturePackList.getResourceAsStream(variantJsonPath)) {
            // A missing resource returns without caching anything, so the path is looked up again
            // on every request.
            if (stream == null) return;

            String jsonString;
            try {
                jsonString = StringUtils.readInputString(stream);
            } catch (Exception e) {
                LOGGER.error("Failed to parse '{}' as a Json String!", variantJsonPath, e);
                variantProcessorMap.put(variantJsonPath, null);
                return;
            }

            try {
                // Malformed text throws a JsonParseException subclass, caught below; a top-level
                // value that is not an object throws an exception that getEntityVariants catches.
                JsonObject variantObject = JsonParser.parseString(jsonString).getAsJsonObject();
                if (variantObject.has("skins")) {
                    JsonElement skins = variantObject.get("skins");
                    if (skins.isJsonPrimitive()) {
                        // Count form, e.g. "skins": 3 gives keys "0", "1", "2".
                        variantProcessorMap.put(variantJsonPath, new EntityVariants(skins.getAsInt()));
                        return;
                    } else if (skins.isJsonArray()) {
                        List<EntityVariants.VariantEntry> variants = new ArrayList<>();

                        JsonArray arr = skins.getAsJsonArray();
                        for (JsonElement e : arr) {
                            JsonObject entryObj = e.getAsJsonObject();
                            String textureReference = entryObj.get("texture").getAsString();

                            // Entries without "weight" count as 1.0.
                            double weight = 1.0;
                            if (entryObj.has("weight")) {
                                weight = entryObj.get("weight").getAsDouble();
                            }

                            variants.add(new EntityVariants.VariantEntry(textureReference, weight));
                        }

                        variantProcessorMap.put(variantJsonPath, new EntityVariants(variants));
                        return;
                    } else {
                        LOGGER.error("Error at {}: value 'skins' must either be a integer or an array!", variantJsonPath);
                    }
                }
            } catch (JsonParseException e) {
                LOGGER.error("Failed to parse Json at {}", variantJsonPath, e);
            }

        } catch (IOException e) {
            LOGGER.error("IO Exception while trying to read '{}'!", variantJsonPath, e);
        }

        // Reached when "skins" is absent or of the wrong type, or after a parse or IO error, so
        // the failure is cached.
        variantProcessorMap.put(variantJsonPath, null);
    }

    /**
     * Works in one of two modes, told apart by whether variantEntries is null: a plain skin count,
     * or a weighted slot table.
     */
    protected static class EntityVariants {
        private final VariantEntry[] variantEntries;
        private final int skins;

        /**
         * Count mode; skins stays positive so the modulo in both lookups never divides by zero.
         */
        public EntityVariants(int skins) {
            if (skins <= 0) {
                throw new IllegalArgumentException("Skins number attribute must be at-least 1!");
            }

            this.skins = skins;
            this.variantEntries = null;
        }

        /**
         * Weighted mode. With weights 3 and 1, accWeight is 4, so the entries get floor(0.75 *
         * 255) = 191 and floor(0.25 * 255) = 63 slots. The 2 slots left over go to the heaviest
         * entry, which ends up holding 193 of the 256.
         */
        public EntityVariants(List<VariantEntry> entries) {
            this.variantEntries = new VariantEntry[MAX_VARIANT_ID+1];
            this.skins = -1;

            double accWeight = 0;

            // Sorts the caller's list in place, heaviest first, so entries.get(0) below is the
            // heaviest.
            entries.sort(Comparator.comparingDouble(o -> -o.weight));

            for (VariantEntry e : entries) {
                accWeight += e.weight;
            }

            int pointer = 0;

            // each entry gets a share of the slots proportional to its weight, at least one
            placing:
            for (VariantEntry e : entries) {
                int amount = MathHelper.floor((e.weight / accWeight) * MAX_VARIANT_ID);
                if (amount < 1) {
                    amount = 1;
                }

                for (int i = 0; i < amount; i++) {
                    variantEntries[pointer] = e;
                    pointer++;
                    // Once all 256 slots are filled, any remaining lighter entries get no slot.
                    if (pointer > variantEntries.length - 1) {
                        break placing;
                    }
                }
            }

            // remaining slots go to the heaviest entry
            if (pointer < variantEntries.length) {
                VariantEntry last = entries.get(0);
                for (; pointer < variantEntries.length; pointer++) {
                    variantEntries[pointer] = last;
                }
            }
        }

        public String getKeyFromIndex(int index) {
            if (variantEntries != null) {
                return variantEntries[index].textureKey;
            }

            // E.g. index 7 with 3 skins gives "1".
            return String.valueOf(index % skins);
        }

        /**
         * Scans forward with wraparound for the first slot holding a different entry object. With
         * the 191/63/2 layout above, index 5 gives 191, 191 gives 254, and 254 gives 191.
         */
        public int getNextVariant(int index) {
            if (variantEntries != null) {
                VariantEntry currentEntry = variantEntries[index];
                for (int i = 1; i < variantEntries.length; i++) {
                    if (currentEntry != variantEntries[(index + i) % variantEntries.length]) {
                        return (index + i) % variantEntries.length;
                    }
                }

                // couldn't find anything different
                return index;
            }

            // E.g. index 2 with 3 skins wraps to 0.
            return (index + 1) % skins;
        }

        protected static class VariantEntry {
            public final String textureKey;
            public final double weight;

            public VariantEntry(String key, double weight) {
                this.textureKey = key;
                this.weight = weight;
            }
        }
    }
}
