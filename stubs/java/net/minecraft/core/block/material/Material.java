// Stand-in of the game host: what a block is made of.
package net.minecraft.core.block.material;

/**
 * Each material here keeps only a solid flag, unlike the game's materials, which also carry other
 * flags such as whether they are liquid.
 */
public class Material {
    public static final Material air = new Material(false);
    public static final Material stone = new Material(true);
    public static final Material dirt = new Material(true);
    public static final Material grass = new Material(true);
    public static final Material sand = new Material(true);
    public static final Material wood = new Material(true);
    public static final Material metal = new Material(true);
    public static final Material glass = new Material(true);
    public static final Material ice = new Material(true);
    public static final Material leaves = new Material(true);
    public static final Material plant = new Material(false);
    public static final Material cloth = new Material(true);
    public static final Material decoration = new Material(false);
    public static final Material fire = new Material(false);
    public static final Material portal = new Material(false);
    public static final Material water = new Material(false);
    public static final Material lava = new Material(false);

    private final boolean solid;

    public Material(boolean solid) {
        this.solid = solid;
    }

    public boolean isSolid() {
        return solid;
    }
}
