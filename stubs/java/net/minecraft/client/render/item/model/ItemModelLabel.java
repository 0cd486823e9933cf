// Stand-in of the game host: the label item's model, drawn as its icon.
package net.minecraft.client.render.item.model;

import net.minecraft.core.item.Item;

public class ItemModelLabel extends ItemModelStandard {
    public ItemModelLabel(Item item, String namespace) {
        super(item, namespace);
    }
}
