// Stand-in of the game host: shows a sign with text, stepping its picture by buttons.
package net.minecraft.client.gui.modelviewer.categories.entries.block;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ButtonElement;
import net.minecraft.client.gui.modelviewer.ScreenModelViewer;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.entity.TileEntitySign;
import net.minecraft.core.enums.EnumSignPicture;
import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.DisplayChunk;

public class BlockEntrySign extends BlockEntry {
    public TileEntitySign sign;

    public BlockEntrySign(Block<?> block) {
    }

    @Override
    public void onOpen(World world, int meta) {
        sign = new TileEntitySign();
        sign.worldObj = world;
        sign.x = DisplayChunk.displayBlockPosX;
        sign.y = DisplayChunk.displayBlockPosY;
        sign.z = DisplayChunk.displayBlockPosZ;
        for (int i = 0; i < sign.signText.length; i++) {
            sign.signText[i] = "Line " + (i + 1);
        }
        DisplayChunk.displayTileEntity = sign;
    }

    @Override
    public void onClose(World world, int meta) {
        if (DisplayChunk.displayTileEntity == sign) {
            DisplayChunk.displayTileEntity = null;
        }
        sign = null;
    }

    @Override
    public List<ButtonElement> getEntryButtons(Minecraft mc, ScreenModelViewer viewer, World world, int meta) {
        return List.of(button(-120, 0, 20, "<", () -> stepPicture(-1)),
                button(-98, 0, 76, "Picture", () -> stepPicture(1)),
                button(-20, 0, 20, ">", () -> stepPicture(1)));
    }

    private void stepPicture(int offset) {
        if (sign != null) {
            EnumSignPicture[] pictures = EnumSignPicture.values();
            sign.setPicture(pictures[Math.floorMod(sign.getPicture().getId() + offset, pictures.length)]);
        }
    }
}
