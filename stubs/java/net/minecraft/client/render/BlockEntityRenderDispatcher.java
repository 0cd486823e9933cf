// Stand-in of the game host: draws tile entities; a sign shows its text lines, the edited one marked.
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.block.entity.TileEntitySign;

import org.lwjgl.opengl.GL11;

public class BlockEntityRenderDispatcher {
    public static final BlockEntityRenderDispatcher instance = new BlockEntityRenderDispatcher();

    public void renderTileEntity(Tessellator tessellator, TileEntity tileEntity, double x, double y, double z, float partialTick) {
        // Only sign text is drawn here, with no sign board; the game also renders other tile
        // entities, such as spawners.
        if (!(tileEntity instanceof TileEntitySign sign)) return;
        Font font = Minecraft.getMinecraft().font;
        GL11.glPushMatrix();
        GL11.glTranslated(x + 0.5, y + 0.75, z + 0.5);
        GL11.glScalef(1.0F / 60.0F, -1.0F / 60.0F, 1.0F / 60.0F);
        for (int i = 0; i < sign.signText.length; i++) {
            String line = i == sign.lineBeingEdited ? "> " + sign.signText[i] + " <" : sign.signText[i];
            font.drawString(line, -font.getStringWidth(line) / 2, i * 10 - sign.signText.length * 5, 0);
        }
        GL11.glPopMatrix();
    }
}
