// Stand-in of the game host: the item tags.
package net.minecraft.core.item.tag;

import java.util.List;

import net.minecraft.core.data.tag.Tag;
import net.minecraft.core.item.Item;

public class ItemTags {
    public static final Tag<Item> PREVENT_CREATIVE_MINING = Tag.of("prevent_creative_mining");
    public static final List<Tag<Item>> TAG_LIST = List.of(PREVENT_CREATIVE_MINING);
}
