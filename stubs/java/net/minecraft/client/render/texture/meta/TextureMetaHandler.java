// Stand-in of the game host: the top-level keys of a texture's .mcmeta JSON.
package net.minecraft.client.render.texture.meta;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class TextureMetaHandler {
    private static final Gson GSON = new Gson();
    private JsonObject meta = new JsonObject();

    public void reset() {
        meta = new JsonObject();
    }

    public void loadFromStream(InputStream stream) {
        meta = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public boolean has(String key) {
        return meta.has(key);
    }

    public <T> T get(String key, Class<T> aClass) {
        return meta.has(key) ? GSON.fromJson(meta.get(key), aClass) : null;
    }

    public <T> T getOrDefault(String key, T metaDefault, Class<T> aClass) {
        T value = get(key, aClass);
        return value != null ? value : metaDefault;
    }

    @Override
    public String toString() {
        return meta.toString();
    }
}
