// Stand-in of the game host: a sign's four lines, picture and text colour.
package net.minecraft.core.block.entity;

import net.minecraft.core.enums.EnumSignPicture;
import net.minecraft.core.net.command.TextFormatting;

public class TileEntitySign extends TileEntity {
    public String[] signText = {"", "", "", ""};
    public int lineBeingEdited = -1;
    private EnumSignPicture picture = EnumSignPicture.NONE;
    private TextFormatting color = TextFormatting.BLACK;

    public EnumSignPicture getPicture() {
        return picture;
    }

    public void setPicture(EnumSignPicture picture) {
        this.picture = picture;
    }

    public TextFormatting getColor() {
        return color;
    }
}
