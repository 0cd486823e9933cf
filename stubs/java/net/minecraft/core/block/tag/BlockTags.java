// Stand-in of the game host: the block tags.
package net.minecraft.core.block.tag;

import java.util.List;

import net.minecraft.core.block.Block;
import net.minecraft.core.data.tag.Tag;

/**
 * The game defines many more block tags than these four.
 */
public class BlockTags {
    public static final Tag<Block<?>> CAN_HANG_OFF = Tag.of("can_hang_off");
    public static final Tag<Block<?>> MINEABLE_BY_PICKAXE = Tag.of("mineable_by_pickaxe");
    public static final Tag<Block<?>> MINEABLE_BY_AXE = Tag.of("mineable_by_axe");
    public static final Tag<Block<?>> MINEABLE_BY_SHOVEL = Tag.of("mineable_by_shovel");
    public static final List<Tag<Block<?>>> TAG_LIST = List.of(CAN_HANG_OFF, MINEABLE_BY_PICKAXE, MINEABLE_BY_AXE, MINEABLE_BY_SHOVEL);
}
