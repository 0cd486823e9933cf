// Stand-in of the game host: the paintbrush item's model, drawn as its icon.
package net.minecraft.client.render.item.model;

import net.minecraft.core.item.Item;

public class ItemModelPaintbrush extends ItemModelStandard {
    public ItemModelPaintbrush(Item item, String namespace) {
        super(item, namespace);
    }
}
