// Stand-in of the game host: the painted door item's model, drawn as its icon.
package net.minecraft.client.render.item.model;

import net.minecraft.core.item.Item;

public class ItemModelDoorPainted extends ItemModelStandard {
    public ItemModelDoorPainted(Item item) {
        super(item, "minecraft");
    }
}
