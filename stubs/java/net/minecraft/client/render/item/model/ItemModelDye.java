// Stand-in of the game host: the dye item's model, drawn as its icon.
package net.minecraft.client.render.item.model;

import net.minecraft.core.item.Item;

public class ItemModelDye extends ItemModelStandard {
    public ItemModelDye(Item item) {
        super(item, "minecraft");
    }
}
