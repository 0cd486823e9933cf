/*
 * Checks a remote player in three ways. lerpTo spreads a move over a given number of ticks,
 * setEquippedSlot writes what a server sent into the player's inventory, and hurt leaves its
 * health and presence unchanged.
 */
package net.minecraft.client.entity.player;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.UUID;

import com.mojang.nbt.CompoundTag;
import net.minecraft.client.Minecraft;
import net.minecraft.core.item.Items;
import net.minecraft.core.util.helper.DamageType;
import net.minecraft.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlayerRemoteTest {
    @Test
    void aRemotePlayerFollowsItsTargetsWearsWhatItIsSentAndTakesNoDamage(@TempDir File dir) {
        Minecraft mc = new Minecraft(dir);
        mc.changeWorld(new World());
        PlayerRemote other = new PlayerRemote(mc.currentWorld, "Other", new UUID(1, 2));
        mc.currentWorld.entityJoinedWorld(other);
        other.setPos(0, 64, 0);
        other.setRot(170, 0);

        // Three steps to x 0.3, y 67, yaw -170 and pitch 30, each tick covering a third of the
        // way. Yaw turns the short way through 180, so 170 goes to 176.67, 183.33 and 190 rather
        // than back through 0. The fourth tick holds the position.
        other.lerpTo(0.3, 67, 0, -170, 30, 3);
        // The walk speed moves 40% of the way toward 0.4 on each moving tick (0.16, 0.256, 0.3136)
        // and toward 0 once the player is still (0.3136 × 0.6 = 0.18816).
        double[][] steps = {{0.1, 65, 176.67, 10, 0.16}, {0.2, 66, 183.33, 20, 0.256}, {0.3, 67, 190, 30, 0.3136}, {0.3, 67, 190, 30, 0.18816}};
        for (double[] step : steps) {
            other.tick();
            assertArrayEquals(step, new double[]{other.x, other.y, other.yRot, other.xRot, other.walkAnimSpeed}, 0.01);
        }
        assertEquals(0.0, other.xd);
        assertEquals(0.3136, other.walkAnimSpeedO, 1e-4);

        other.inventory.currentItem = 4;
        CompoundTag tag = new CompoundTag();
        tag.putString("name", "Lunch");
        // Slot 0 is the held item, written at inventory.currentItem (4); slot 1 is
        // armorInventory[0]; id -1 empties the slot.
        other.setEquippedSlot(0, Items.FOOD_APPLE.id, 2, tag);
        assertEquals(Items.FOOD_APPLE.id, other.inventory.mainInventory[4].itemID);
        assertEquals(2, other.inventory.mainInventory[4].getMetadata());
        assertEquals("Lunch", other.inventory.mainInventory[4].getCustomName());
        other.setEquippedSlot(1, Items.ARMOR_HELMET_LEATHER.id, 0, null);
        assertEquals(Items.ARMOR_HELMET_LEATHER.id, other.inventory.armorInventory[0].itemID);
        other.setEquippedSlot(0, -1, 0, null);
        assertNull(other.inventory.mainInventory[4]);

        // hurt reports true, yet health stays at 20 and the player is not removed.
        assertTrue(other.hurt(null, 5, DamageType.COMBAT));
        assertEquals(20, other.getHealth());
        assertFalse(other.removed);
    }
}
