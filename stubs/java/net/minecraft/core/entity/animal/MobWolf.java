// Stand-in of the game host: a wolf with armour, mood and a held item.
package net.minecraft.core.entity.animal;

import net.minecraft.core.entity.Mob;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.material.ArmorMaterial;
import net.minecraft.core.world.World;

public class MobWolf extends Mob {
    public ArmorMaterial armorMaterial;
    public boolean angry, tamed;
    public ItemStack heldItem;

    public MobWolf(World world) {
        super(world);
    }

    public ArmorMaterial getArmorMaterial() {
        return armorMaterial;
    }

    public boolean isWolfAngry() {
        return angry;
    }

    public boolean isWolfTamed() {
        return tamed;
    }

    public ItemStack getWolfHeldItem() {
        return heldItem;
    }
}
