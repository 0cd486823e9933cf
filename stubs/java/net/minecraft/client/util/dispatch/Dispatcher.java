// Stand-in of the game host: a keyed lookup table with a default.
package net.minecraft.client.util.dispatch;

import java.util.HashMap;
import java.util.Map;

public abstract class Dispatcher<K, V> {
    protected final Map<K, V> dispatches = new HashMap<>();

    protected abstract V getDefault();

    public void addDispatch(K key, V value) {
        dispatches.put(key, value);
    }

    public V getDispatch(K key) {
        V value = dispatches.get(key);
        return value != null ? value : getDefault();
    }
}
