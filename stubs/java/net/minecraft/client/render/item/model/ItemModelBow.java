// Stand-in of the game host: the bow item's model, drawn as its icon.
package net.minecraft.client.render.item.model;

import net.minecraft.core.item.Item;

public class ItemModelBow extends ItemModelStandard {
    public ItemModelBow(Item item, String namespace) {
        super(item, namespace);
    }
}
