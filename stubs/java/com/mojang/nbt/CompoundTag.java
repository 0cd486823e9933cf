// Stand-in of the game host: a named-value data tag.
package com.mojang.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * Absent or other-typed keys read as an empty string or 0.
 */
public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    public void putByte(String key, byte value) {
        values.put(key, value);
    }

    public byte getByte(String key) {
        Object value = values.get(key);
        return value instanceof Byte ? (Byte) value : 0;
    }
}
