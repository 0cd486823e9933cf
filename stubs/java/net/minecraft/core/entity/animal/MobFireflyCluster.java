// Stand-in of the game host: a cluster of fireflies of one colour.
package net.minecraft.core.entity.animal;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.entity.Mob;
import net.minecraft.core.world.World;

public class MobFireflyCluster extends Mob {
    public FireflyColor color = FireflyColor.GREEN;

    public MobFireflyCluster(World world) {
        super(world);
    }

    public FireflyColor getColor() {
        return color;
    }

    public enum FireflyColor {
        GREEN(0, 0.55F, 0.9F, 0.2F),
        BLUE(1, 0.2F, 0.6F, 0.95F),
        ORANGE(2, 0.95F, 0.55F, 0.1F),
        RED(3, 0.9F, 0.15F, 0.1F);

        public static final Map<Integer, FireflyColor> fireFlyColors = new HashMap<>();
        static {
            for (FireflyColor c : values()) fireFlyColors.put(c.id, c);
        }

        private final int id;
        private final float[] midColor;

        FireflyColor(int id, float r, float g, float b) {
            this.id = id;
            this.midColor = new float[]{r, g, b};
        }

        public int getId() {
            return id;
        }

        public float[] getMidColor() {
            return midColor.clone();
        }
    }
}
