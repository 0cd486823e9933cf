// Stand-in of the game host: the quiver item's model, drawn as its icon.
package net.minecraft.client.render.item.model;

import net.minecraft.core.item.Item;

public class ItemModelQuiver extends ItemModelStandard {
    public ItemModelQuiver(Item item, String namespace) {
        super(item, namespace);
    }
}
