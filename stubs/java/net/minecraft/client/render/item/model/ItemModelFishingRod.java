// Stand-in of the game host: the fishing rod item's model, drawn as its icon.
package net.minecraft.client.render.item.model;

import net.minecraft.core.item.Item;

public class ItemModelFishingRod extends ItemModelStandard {
    public ItemModelFishingRod(Item item, String namespace) {
        super(item, namespace);
    }
}
