// Stand-in of the game host: something tags can apply to.
package net.minecraft.core.data.tag;

public interface ITaggable<T> {
    @SuppressWarnings("unchecked")
    default boolean hasTag(Tag<T> tag) {
        return tag.appliesTo((T) this);
    }
}
