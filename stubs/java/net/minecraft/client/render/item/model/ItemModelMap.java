// Stand-in of the game host: the map item's model, drawn as its icon.
package net.minecraft.client.render.item.model;

import net.minecraft.core.item.Item;

public class ItemModelMap extends ItemModelStandard {
    public ItemModelMap(Item item, String namespace) {
        super(item, namespace);
    }
}
