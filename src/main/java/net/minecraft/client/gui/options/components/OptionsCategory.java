/*
 * Collapsible group of options components under a translated header with an optional item icon.
 * getHeight, render and the click hit test share one layout: a header band TOP_SPACING pixels
 * high, then each child stacked vertically and indented by COMPONENT_LEFT_MARGIN, with children
 * left out of height and drawing while collapsed. Mouse coordinates are passed down relative to
 * each child's top-left, and the child that took the last click receives later move and release
 * events. filter builds a reduced copy for search.
 */
package net.minecraft.client.gui.options.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ItemElement;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.sound.SoundCategory;

public class OptionsCategory implements OptionsComponent
{
	private static final Minecraft mc = Minecraft.getMinecraft();
	private static final ItemElement renderItem = new ItemElement(mc);

	private static final int PADDING = 2;
	/**
	 * Header band height, 24 pixels; clicking inside it toggles collapse.
	 */
	private static final int TOP_SPACING = 12 * 2;
	private static final int COMPONENT_LEFT_MARGIN = 16;

	private final String translationKey;
	private final List<OptionsComponent> components = new ArrayList<>();
	/**
	 * Child that took the last click and its y offset within this category; move and release
	 * events go only to it.
	 */
	private OptionsComponent clickedComponent = null;
	private int clickedComponentY = 0;
	private boolean collapsed = false;
	private ItemStack icon = null;

	public OptionsCategory(String translationKey)
	{
		this.translationKey = translationKey;
	}

	public OptionsCategory(String translationKey, ItemStack icon)
	{
		this.translationKey = translationKey;
		this.icon = icon;
	}

	public OptionsCategory withComponent(OptionsComponent component)
	{
		this.components.add(component);
		return this;
	}

	@Override
	public void init(Minecraft mc)
	{
		for (OptionsComponent component : this.components)
		{
			component.init(mc);
		}
	}

	@Override
	public void tick()
	{
		for (OptionsComponent component : this.components)
		{
			component.tick();
		}
	}

	@Override
	public int getHeight()
	{
		// Collapsed categories report only the header, e.g. children of heights 20 and 30 give 74
		// when expanded and 24 when collapsed.
		int height = TOP_SPACING;
		if (!collapsed)
		{
			for (OptionsComponent component : this.components)
			{
				height += component.getHeight();
			}
		}
		return height;
	}

	@Override
	public void render(int x, int y, int width, int relativeMouseX, int relativeMouseY)
	{
		I18n i18n = I18n.getInstance();

		int textColor = 0x7F7F7F;
		// The header is highlighted while the pointer is inside the full width and the header
		// band.
		if (relativeMouseX >= 0 && relativeMouseX < width && relativeMouseY >= 0 && relativeMouseY < TOP_SPACING)
		{
			textColor = 0xFFFFA0;
		}

		mc.font.drawStringWithShadow(collapsed ? "▷" : "▽", x, y + PADDING + 10, textColor);

		int xOffset = 10;
		// An icon moves the title 20 pixels right, from x + 10 to x + 30.
		if (icon != null)
		{
			renderItem.render(icon, x + 11, y + PADDING + 5);
			xOffset += 20;
		}

		mc.font.drawStringWithShadow(i18n.translateKey(translationKey), x + xOffset, y + PADDING + 10, textColor);

		if (!collapsed)
		{
			int componentY = TOP_SPACING;
			for (OptionsComponent component : this.components)
			{
				// Each child gets the area shifted by the margin and by its running y, so the
				// mouse coordinates it receives are relative to its own top-left.
				component.render(x + COMPONENT_LEFT_MARGIN, y + componentY, width - COMPONENT_LEFT_MARGIN, relativeMouseX - COMPONENT_LEFT_MARGIN, relativeMouseY - componentY);
				componentY += component.getHeight();
			}
		}
	}

	@Override
	public void onMouseClick(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY)
	{
		if (relativeMouseX >= 0 && relativeMouseX < width && relativeMouseY >= 0 && relativeMouseY < TOP_SPACING)
		{
			collapsed = !collapsed;

			mc.sndManager.playSound("random.click", SoundCategory.GUI_SOUNDS, 1.0F, 1.0F);
		}

		// The first child whose vertical band holds the pointer takes the click and is remembered
		// as the target for later move and release events.
		int componentY = TOP_SPACING;
		for (OptionsComponent component : this.components)
		{
			if (relativeMouseX >= COMPONENT_LEFT_MARGIN && relativeMouseX < width && relativeMouseY >= componentY && relativeMouseY < componentY + component.getHeight())
			{
				component.onMouseClick(mouseButton, x + COMPONENT_LEFT_MARGIN, componentY, width - COMPONENT_LEFT_MARGIN, relativeMouseX - COMPONENT_LEFT_MARGIN, relativeMouseY - componentY);
				clickedComponent = component;
				clickedComponentY = componentY;
				return;
			}
			componentY += component.getHeight();
		}
	}

	@Override
	public void onMouseMove(int x, int y, int width, int relativeMouseX, int relativeMouseY)
	{
		if (clickedComponent != null)
		{
			clickedComponent.onMouseMove(x + COMPONENT_LEFT_MARGIN, clickedComponentY,
					width - COMPONENT_LEFT_MARGIN, relativeMouseX - COMPONENT_LEFT_MARGIN,
					relativeMouseY - clickedComponentY);
		}
	}

	@Override
	public void onMouseRelease(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY)
	{
		if (clickedComponent != null)
		{
			clickedComponent.onMouseRelease(mouseButton, x + COMPONENT_LEFT_MARGIN, clickedComponentY,
					width - COMPONENT_LEFT_MARGIN, relativeMouseX - COMPONENT_LEFT_MARGIN,
					relativeMouseY - clickedComponentY);
		}
	}

	@Override
	public void onKeyPress(int keyCode, char character)
	{
		// Key presses go to every child, whether or not the category is collapsed.
		for (OptionsComponent component : this.components)
		{
			component.onKeyPress(keyCode, character);
		}
	}

	/**
	 * Returns a new OptionsCategory containing only the components that match the search term.
	 * If no components match the search term, returns null.
	 */
	public OptionsCategory filter(String term)
	{
		// The copy keeps the key but not the icon, and holds the same matching component objects,
		// not copies of them.
		OptionsCategory category = new OptionsCategory(this.translationKey);

		for (OptionsComponent component : this.components)
		{
			if (component.matchesSearchTerm(term))
			{
				category.withComponent(component);
			}
		}

		// Returning null lets callers drop categories with no matches.
		if (category.components.isEmpty())
		{
			return null;
		}

		return category;
	}

	@Override
	public boolean matchesSearchTerm(String term)
	{
		// A category never matches as a whole; search reaches its children through filter.
		return false;
	}
}
