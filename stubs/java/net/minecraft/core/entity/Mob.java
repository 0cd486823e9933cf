// Stand-in of the game host: a living entity with health.
package net.minecraft.core.entity;

import net.minecraft.core.util.helper.DamageType;
import net.minecraft.core.world.World;

public abstract class Mob extends Entity {
    public int health = getMaxHealth();
    public float walkAnimSpeedO, walkAnimSpeed, walkAnimPos;

    public Mob(World world) {
        super(world);
    }

    public int getHealth() {
        return health;
    }

    public int getMaxHealth() {
        return 20;
    }

    public void heal(int amount) {
        health = Math.min(getMaxHealth(), health + amount);
    }

    @Override
    public boolean hurt(Entity attacker, int damage, DamageType type) {
        if (health <= 0) return false;
        // No hurt cooldown here, unlike the game, where repeat hits shortly after one are ignored.
        health -= damage;
        if (health <= 0) onDeath(attacker);
        return true;
    }

    public void onDeath(Entity entityKilledBy) {
        remove();
    }

    @Override
    public void tick() {
        super.tick();
        onLivingUpdate();
    }

    public void onLivingUpdate() {
        updateAI();
        // No gravity is added to yd before the move, unlike the game's mobs.
        move(xd, yd, zd);
        xd *= 0.91;
        yd *= 0.98;
        zd *= 0.91;
    }

    protected void updateAI() {
    }

    public void animate4() {
    }
}
