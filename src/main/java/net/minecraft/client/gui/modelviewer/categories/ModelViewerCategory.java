/*
 * Base for one model-viewer category: it keeps the owning screen and the shared client instance,
 * and leaves the name key, info line, extra buttons, entry cycling and the open, close and tick
 * hooks to each subclass.
 */
package net.minecraft.client.gui.modelviewer.categories;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ButtonElement;
import net.minecraft.client.gui.modelviewer.ScreenModelViewer;
import net.minecraft.core.lang.I18n;

public abstract class ModelViewerCategory
{
	protected final ScreenModelViewer modelViewer;
	protected final Minecraft mc;
	
	public ModelViewerCategory(ScreenModelViewer screen)
	{
		this.modelViewer = screen;
		this.mc = Minecraft.getMinecraft();
	}
	
	public abstract String getCategoryNameKey();
	
	public abstract String getCurrentDisplayInfo(I18n translator);
	
	public abstract void addContextButtons(List<ButtonElement> buttons);
	
	public abstract void cycleCategoryEntry(int delta);
	
	public abstract void onOpen();
	
	public abstract void onClose();
	
	public abstract void onTick();
}
