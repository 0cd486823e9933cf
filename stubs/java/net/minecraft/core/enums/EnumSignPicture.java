// Stand-in of the game host: pictures a sign can show, ids in enum order.
package net.minecraft.core.enums;

public enum EnumSignPicture {
    NONE("none"),
    SKULL("skull"),
    HEART("heart"),
    ARROW("arrow");

    private final String name;

    EnumSignPicture(String name) {
        this.name = name;
    }

    public int getId() {
        return ordinal();
    }

    public String getLanguageKey() {
        return "sign.picture." + name;
    }
}
