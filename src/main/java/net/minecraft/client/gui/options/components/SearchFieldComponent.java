/*
 * Search box for the options screen that, whenever its text changes, rebuilds a list of results
 * below itself from every registered options page. Each page with a match becomes a new category
 * holding filtered copies of its categories and its matching top-level components. The results are
 * sized, drawn, ticked, clicked and sent keys like the children of a category, but with no
 * indentation. A clear button empties both the field and the results.
 */
package net.minecraft.client.gui.options.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ButtonElement;
import net.minecraft.client.gui.TextFieldElement;
import net.minecraft.client.gui.options.data.OptionsPage;
import net.minecraft.client.gui.options.data.OptionsPageRegistry;
import net.minecraft.client.gui.text.TextFieldEditor;
import net.minecraft.core.sound.SoundCategory;

import org.lwjgl.input.Keyboard;

public class SearchFieldComponent implements OptionsComponent, TextFieldElement.ITextChangeListener
{
	private static final Minecraft mc = Minecraft.getMinecraft();

	private final static int PADDING = 4;

	private final TextFieldElement textField;
	private final TextFieldEditor editor;
	private final List<OptionsComponent> components = new ArrayList<>();
	private OptionsComponent clickedComponent = null;
	private int clickedComponentY = 0;
	private ButtonElement clearButton;

	public SearchFieldComponent()
	{
		// The field has no parent screen and starts at 0,0; render sets its position on every
		// frame.
		this.textField = new TextFieldElement(null, mc.font, 0, 0, 150, 18, "", "Search...");
		this.textField.setMaxStringLength(20);
		this.textField.setTextChangeListener(this);
		this.editor = new TextFieldEditor(this.textField);
		this.clearButton = new ButtonElement(0, 0, 0, 12, 20, "").setTextures("minecraft:gui/screen/options/clear", "minecraft:gui/screen/options/clear_highlighted", null);
	}

	@Override
	public void tick()
	{
		this.textField.updateCursorCounter();

		for (OptionsComponent component : this.components)
		{
			component.tick();
		}
	}

	@Override
	public int getHeight()
	{
		// Height is the field plus 4 pixels above and below, e.g. 26 for an 18-pixel field with no
		// results, plus the height of each result.
		int height = PADDING + this.textField.height + PADDING;
		for (OptionsComponent component : this.components)
		{
			height += component.getHeight();
		}
		return height;
	}

	@Override
	public void render(int x, int y, int width, int relativeMouseX, int relativeMouseY)
	{
		// The field is centred, e.g. width 300 at x 0 puts it at 75, and the clear button sits 1
		// pixel past its right end.
		this.textField.xPosition = x + width / 2 - this.textField.width / 2;
		this.textField.yPosition = y + PADDING;
		this.textField.drawTextBox();

		this.clearButton.xPosition = x + width / 2 + this.textField.width / 2 + 1;
		this.clearButton.yPosition = y + PADDING - 1;
		// The button is given the absolute mouse position rebuilt from the relative coordinates.
		this.clearButton.drawButton(mc, x + relativeMouseX, y + relativeMouseY);

		int componentY = PADDING + this.textField.height + PADDING;
		for (OptionsComponent component : this.components)
		{
			component.render(x, y + componentY, width, relativeMouseX, relativeMouseY - componentY);
			componentY += component.getHeight();
		}
	}

	@Override
	public void onMouseClick(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY)
	{
		// The field receives every click as button 0, whatever button was pressed.
		this.textField.mouseClicked(x + relativeMouseX, y + relativeMouseY, 0);
		if (this.clearButton.mouseClicked(mc, x + relativeMouseX, y + relativeMouseY))
		{
			mc.sndManager.playSound("random.click", SoundCategory.GUI_SOUNDS, 1.0F, 1.0F);
			this.textField.setText("");
			updateSearchResults("");
			// Returning here keeps the clear click from reaching any result.
			return;
		}

		int componentY = PADDING + this.textField.height + PADDING;
		for (OptionsComponent component : this.components)
		{
			// Results are hit-tested across the full width with no left margin, unlike children of
			// a category.
			if (relativeMouseX >= 0 && relativeMouseX < width && relativeMouseY >= componentY && relativeMouseY < componentY + component.getHeight())
			{
				component.onMouseClick(mouseButton, x, componentY, width, relativeMouseX, relativeMouseY - componentY);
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
			clickedComponent.onMouseMove(x, clickedComponentY, width, relativeMouseX, relativeMouseY - clickedComponentY);
		}
	}

	@Override
	public void onMouseRelease(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY)
	{
		if (clickedComponent != null)
		{
			clickedComponent.onMouseRelease(mouseButton, x, clickedComponentY, width, relativeMouseX, relativeMouseY - clickedComponentY);
		}
	}

	@Override
	public void onKeyPress(int key, char keyChar)
	{
		// Escape only unfocuses the field; other keys reach the results only while the field is
		// unfocused.
		if (this.textField.isFocused && key != Keyboard.KEY_ESCAPE)
		{
			this.textField.textboxKeyTyped(keyChar, key);
		}
		else if (key == Keyboard.KEY_ESCAPE)
		{
			this.textField.setFocused(false);
		}
		else
		{
			for (OptionsComponent component : this.components)
			{
				component.onKeyPress(key, keyChar);
			}
		}
	}

	@Override
	public boolean matchesSearchTerm(String term)
	{
		return false;
	}

	@Override
	public void textChanged(TextFieldElement textField)
	{
		updateSearchResults(textField.getText());
	}

	private void updateSearchResults(String searchTerm)
	{
		// Results are rebuilt from nothing on each change, and an empty term leaves none.
		this.components.clear();

		if (searchTerm.isEmpty()) return;

		for (OptionsPage page : OptionsPageRegistry.getInstance().getPages())
		{
			// A new wrapper category per page with the page's key and icon; it is kept only if
			// something inside it matched.
			OptionsCategory pageCategory = new OptionsCategory(page.getTranslationKey(), page.getIcon());
			boolean hasComponents = false;

			for (OptionsComponent component : page.getComponents())
			{
				if (component instanceof OptionsCategory)
				{
					OptionsCategory category = (OptionsCategory) component;

					// We have to filter down the list
					OptionsCategory filtered = category.filter(searchTerm);

					// A null result means no child of that category matched, so the category is
					// left out.
					if (filtered != null)
					{
						pageCategory.withComponent(filtered);
						hasComponents = true;
					}
				}
				else
				{
					// Components that are not categories are tested directly and shared, not
					// copied.
					if (component.matchesSearchTerm(searchTerm))
					{
						pageCategory.withComponent(component);
						hasComponents = true;
					}
				}
			}

			if (hasComponents)
			{
				this.components.add(pageCategory);
			}
		}
	}
}
