// Stand-in of the game host: a named set of blocks or items.
package net.minecraft.core.data.tag;

import java.util.HashSet;
import java.util.Set;

public class Tag<T> {
    private final String name;
    private final Set<T> members = new HashSet<>();

    private Tag(String name) {
        this.name = name;
    }

    public static <T> Tag<T> of(String name) {
        return new Tag<>(name);
    }

    public void tag(T member) {
        members.add(member);
    }

    public boolean appliesTo(T member) {
        return member != null && members.contains(member);
    }

    public String getName() {
        return name;
    }
}
