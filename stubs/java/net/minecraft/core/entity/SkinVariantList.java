// Stand-in of the game host: resolves entity skin variants.
package net.minecraft.core.entity;

public abstract class SkinVariantList {
    public abstract String getSkinReference(String variantJsonPath, String defaultKey, int skinIndex);

    public abstract int nextSkinVariant(String variantJsonPath, int skinIndex);
}
