// Stand-in of the game host: an item eaten to heal.
package net.minecraft.core.item;

import net.minecraft.core.entity.player.Player;
import net.minecraft.core.world.World;

public class ItemFood extends Item {
    private final int healAmount;

    public ItemFood(String key, int id, int healAmount) {
        super(key, id);
        this.healAmount = healAmount;
    }

    public int getHealAmount() {
        return healAmount;
    }

    /** Eating heals the player and uses one from the stack, unless health is already full. */
    @Override
    public ItemStack onUseItemRightClick(ItemStack stack, World world, Player player) {
        if (player.getHealth() < player.getMaxHealth()) {
            player.heal(healAmount);
            stack.stackSize--;
        }
        return stack;
    }
}
