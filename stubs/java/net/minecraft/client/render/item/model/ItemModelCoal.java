// Stand-in of the game host: the coal item's model, drawn as its icon.
package net.minecraft.client.render.item.model;

import net.minecraft.core.item.Item;

public class ItemModelCoal extends ItemModelStandard {
    public ItemModelCoal(Item item, String namespace) {
        super(item, namespace);
    }
}
