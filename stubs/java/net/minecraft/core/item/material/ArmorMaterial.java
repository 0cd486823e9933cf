// Stand-in of the game host: an armour material, named by namespace and value.
package net.minecraft.core.item.material;

public class ArmorMaterial {
    public static final ArmorMaterial LEATHER = new ArmorMaterial("leather", 80);
    public static final ArmorMaterial CHAINMAIL = new ArmorMaterial("chainmail", 240);
    public static final ArmorMaterial IRON = new ArmorMaterial("iron", 240);
    public static final ArmorMaterial GOLD = new ArmorMaterial("gold", 120);
    public static final ArmorMaterial DIAMOND = new ArmorMaterial("diamond", 1600);
    public static final ArmorMaterial STEEL = new ArmorMaterial("steel", 2400);

    public final Identifier identifier;
    public final int durability;

    public ArmorMaterial(String value, int durability) {
        this.identifier = new Identifier("minecraft", value);
        this.durability = durability;
    }

    public static class Identifier {
        public final String namespace;
        public final String value;

        public Identifier(String namespace, String value) {
            this.namespace = namespace;
            this.value = value;
        }
    }
}
