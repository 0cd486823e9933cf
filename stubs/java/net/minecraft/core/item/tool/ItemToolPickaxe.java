// Stand-in of the game host: a pickaxe, fast on blocks whose mining level it reaches.
package net.minecraft.core.item.tool;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.block.Block;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;

public class ItemToolPickaxe extends Item {
    /** Pickaxe level each block needs: 0 wood, 1 stone, 2 iron, 3 diamond. */
    public static final Map<Block<?>, Integer> miningLevels = new HashMap<>();

    public final int miningLevel;
    private final float efficiency;

    public ItemToolPickaxe(String key, int id, int miningLevel, int durability, float efficiency) {
        super(key, id);
        this.miningLevel = miningLevel;
        this.efficiency = efficiency;
        setMaxDamage(durability);
        setMaxStackSize(1);
    }

    @Override
    public float getStrVsBlock(ItemStack stack, Block<?> block) {
        return miningLevel >= miningLevels.getOrDefault(block, Integer.MAX_VALUE) ? efficiency : 1.0F;
    }
}
