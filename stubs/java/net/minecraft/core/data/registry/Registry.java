// Stand-in of the game host: a registry with numeric ids in registration order.
package net.minecraft.core.data.registry;

import java.util.ArrayList;
import java.util.List;

public class Registry<T> {
    private final List<T> items = new ArrayList<>();

    public T register(T item) {
        items.add(item);
        return item;
    }

    public T getItemByNumericId(int id) {
        return id >= 0 && id < items.size() ? items.get(id) : null;
    }

    public int getNumericIdOfItem(T item) {
        return items.indexOf(item);
    }

    public int size() {
        return items.size();
    }
}
