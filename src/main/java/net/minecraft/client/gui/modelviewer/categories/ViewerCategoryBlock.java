/*
 * Lets the model viewer show any registered block, using the static display state in DisplayChunk
 * (id, meta, position, tile entity) as its single source of truth. Typing or cycling in the id and
 * meta fields calls setDisplayBlock, which moves the shown block to the player's position, runs
 * the block and entry hooks when the id changes, and rebuilds the screen. addContextButtons
 * recreates both fields under the existing buttons and appends the current block's entry buttons.
 * Each tick is forwarded to the current entry, and item entities are cleared from the world.
 */
package net.minecraft.client.gui.modelviewer.categories;

import java.util.HashMap;
import java.util.List;

import net.minecraft.client.gui.ButtonElement;
import net.minecraft.client.gui.modelviewer.ScreenModelViewer;
import net.minecraft.client.gui.modelviewer.categories.entries.block.BlockEntry;
import net.minecraft.client.gui.modelviewer.categories.entries.block.BlockEntryBasic;
import net.minecraft.client.gui.modelviewer.categories.entries.block.BlockEntryJar;
import net.minecraft.client.gui.modelviewer.categories.entries.block.BlockEntryMobSpawner;
import net.minecraft.client.gui.modelviewer.categories.entries.block.BlockEntrySign;
import net.minecraft.client.gui.modelviewer.elements.TextCycleElement;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.entity.EntityItem;
import net.minecraft.core.enums.EnumDropCause;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.chunk.DisplayChunk;

public class ViewerCategoryBlock extends ModelViewerCategory
{
	/**
	 * Maps each block to the entry that supplies its extra buttons and open, close and tick hooks;
	 * filled once in the constructor.
	 */
	public HashMap<Block<?>, BlockEntry> entryHashMap = new HashMap<>();
	
	public ViewerCategoryBlock(ScreenModelViewer screen)
	{
		super(screen);
		this.createEntries();
	}
	
	public void createEntries()
	{
		for (Block<?> block : Blocks.blocksList)
		{
			if (block != null)
			{
				entryHashMap.put(block, new BlockEntryBasic(block));
			}
		}
		
		// These puts run after the loop, so they replace the basic entries already stored for the
		// same blocks.
		entryHashMap.put(Blocks.SIGN_WALL_PLANKS_OAK, new BlockEntrySign(Blocks.SIGN_WALL_PLANKS_OAK));
		entryHashMap.put(Blocks.SIGN_POST_PLANKS_OAK, new BlockEntrySign(Blocks.SIGN_POST_PLANKS_OAK));
		entryHashMap.put(Blocks.MOBSPAWNER, new BlockEntryMobSpawner());
		entryHashMap.put(Blocks.JAR_GLASS, new BlockEntryJar());
	}
	
	@Override
	public String getCategoryNameKey()
	{
		return "model.category.block.name";
	}
	
	@Override
	public String getCurrentDisplayInfo(I18n translator)
	{
		Block<?> displayBlock = Blocks.getBlock(DisplayChunk.displayBlockId);
		// Fallback used when the current id maps to no block.
		String name = "None";
		if (displayBlock != null)
		{
			name = I18n.getInstance().translateNameKey(displayBlock.getKey());
			
			// If the pick-block break result has at least one stack, the first stack's display
			// name replaces the translated block key.
			ItemStack[] nameStack = displayBlock.getBreakResult(mc.currentWorld, EnumDropCause.PICK_BLOCK, DisplayChunk.displayBlockPosX, DisplayChunk.displayBlockPosY, DisplayChunk.displayBlockPosZ, DisplayChunk.displayBlockMeta, DisplayChunk.displayTileEntity);
			if (nameStack != null && nameStack.length > 0)
			{
				name = nameStack[0].getDisplayName();
			}
		}
		
		return translator.translateKeyAndFormat("model.category.block.info", name);
	}
	
	/**
	 * Recreated on every addContextButtons call; kept as fields so the next rebuild can read the
	 * old field's focus.
	 */
	public TextCycleElement<Integer> blockIdTextField;
	public TextCycleElement<Integer> blockMetaTextField;
	
	@Override
	public void addContextButtons(List<ButtonElement> buttons)
	{
		// New elements stack 21 pixels below the last existing button, so the list must not be
		// empty on entry.
		ButtonElement lastButton = buttons.get(buttons.size() - 1);
		
		// The text fields take over entry stepping, and cycleCategoryEntry does nothing, so the
		// screen's next and previous buttons are disabled.
		modelViewer.buttonNextEntry.enabled = false;
		modelViewer.buttonPrevEntry.enabled = false;
		
		// Focus is carried over from the old field because an id change rebuilds the screen;
		// without it, typing in the field would lose focus.
		boolean wasFocused = false;
		if (blockIdTextField != null)
		{
			wasFocused = blockIdTextField.textField.isFocused;
		}
		
		blockIdTextField = new TextCycleElement<Integer>(modelViewer, mc.font, modelViewer.width - 120, lastButton.yPosition + 21, 120, 20, DisplayChunk.displayBlockId)
		{
			@Override
			public Integer cycleElement(Integer current, int offset)
			{
				return ScreenModelViewer.cycleBlockId(current, offset);
			}

			@Override
			public Integer getElementFromString(String s)
			{
				try
				{
					// The parsed id is clamped to 0..blocksList.length and accepted only if a
					// block exists there; unparsable text or an empty slot keeps the current id.
					int id = MathHelper.clamp(Integer.parseInt(s), 0, Blocks.blocksList.length);
					
					if (Blocks.getBlock(id) != null)
						return id;
				}
				catch (Exception e) {}
				
				return DisplayChunk.displayBlockId;
			}

			@Override
			public String getNameFromElement(Integer element)
			{
				return String.valueOf(element);
			}
		};
		blockIdTextField.textField.setFocused(wasFocused);
		blockIdTextField.textField.setPrefaceText("ID: ");
		blockIdTextField.textField.setPlaceholder("Block ID");
		// A new id always resets meta to 0.
		blockIdTextField.setOnValueChanged(() ->
		{
			setDisplayBlock(blockIdTextField.getCurrentElement(), 0);
		});
		buttons.add(blockIdTextField);
		
		wasFocused = false;
		if (blockMetaTextField != null)
		{
			wasFocused = blockMetaTextField.textField.isFocused;
		}
		
		blockMetaTextField = new TextCycleElement<Integer>(modelViewer, mc.font, modelViewer.width - 120, blockIdTextField.yPosition + 21, 120, 20, DisplayChunk.displayBlockMeta)
		{
			@Override
			public Integer cycleElement(Integer current, int offset)
			{
				// Cycling wraps within 0..255, e.g. 255 + 1 gives 0 and 0 - 1 gives 255.
				return (current + offset) & 0xFF;
			}

			@Override
			public Integer getElementFromString(String s)
			{
				try
				{
					int meta = Integer.parseInt(s);
					
					// Typed meta is clamped rather than wrapped, so 300 becomes 255; unparsable
					// text keeps the current meta.
					return MathHelper.clamp(meta, 0, 255);
				}
				catch (Exception e) {}
				
				return DisplayChunk.displayBlockMeta;
			}

			@Override
			public String getNameFromElement(Integer element)
			{
				return String.valueOf(element);
			}
		};
		blockMetaTextField.textField.setFocused(wasFocused);
		blockMetaTextField.textField.setPlaceholder("Meta");
		blockMetaTextField.textField.setPrefaceText("Meta: ");
		// The id is passed unchanged, so setDisplayBlock skips the remove and place hooks and the
		// screen rebuild.
		blockMetaTextField.setOnValueChanged(() -> setDisplayBlock(DisplayChunk.displayBlockId, blockMetaTextField.getCurrentElement()));
		buttons.add(blockMetaTextField);
		
		int yPos = blockMetaTextField.yPosition + 21;
		int xPos = modelViewer.width;
		
		// Entry button coordinates are treated as offsets from the screen's right edge and from
		// the row below the meta field, e.g. x -120 lands 120 pixels left of the edge.
		BlockEntry entry = entryHashMap.get(Blocks.getBlock(DisplayChunk.displayBlockId));
		
		if (entry != null)
		{
			List<ButtonElement> list = entry.getEntryButtons(mc, modelViewer, mc.currentWorld, DisplayChunk.displayBlockMeta);
			
			if (list != null)
			{
				for (ButtonElement button : list)
				{
					button.setX(button.getX() + xPos);
					button.setY(button.getY() + yPos);
				}
				
				buttons.addAll(list);
				
				return;
			}
		}
	}
	
	@Override
	public void cycleCategoryEntry(int delta) 
	{
		
	}
	
	@Override
	public void onOpen()
	{
		// Opening starts on id 1; closing sets id 0, which makes the previous block run its
		// removal and entry close hooks.
		this.setDisplayBlock(1, 0);
	}
	
	@Override
	public void onClose()
	{
		this.setDisplayBlock(0, 0);
	}
	
	@Override
	public void onTick()
	{
		BlockEntry entry = entryHashMap.get(Blocks.getBlock(DisplayChunk.displayBlockId));
		
		if (entry != null)
		{
			entry.onTick(mc.currentWorld, DisplayChunk.displayBlockMeta);
		}
		
		// Remove items
		mc.currentWorld.loadedEntityList.removeIf((entity) ->
		{
			// Items are removed straight from loadedEntityList, so any item entity lasts at most
			// one tick.
			return entity instanceof EntityItem;
		});
	}
	
	/**
	 * Shows the given block at the player's position. Removal, the old entry's onClose, placement,
	 * the new entry's onOpen and the screen rebuild run only when the id changes.
	 */
	public void setDisplayBlock(int id, int meta)
	{
		Block<?> displayBlock;
		BlockEntry entry;
		// The old id and meta are saved because the static fields are overwritten before the new
		// block is placed.
		int oldId = DisplayChunk.displayBlockId;
		int oldMeta = DisplayChunk.displayBlockMeta;
		
		// blocksList is indexed directly with the id, so the id must lie within the array bounds.
		displayBlock = Blocks.blocksList[DisplayChunk.displayBlockId];
		entry = entryHashMap.get(Blocks.getBlock(DisplayChunk.displayBlockId));
		
		if (displayBlock != null && oldId != id)
		{
			displayBlock.onBlockRemoved(mc.currentWorld, (int) mc.thePlayer.x, (int) mc.thePlayer.y, (int) mc.thePlayer.z, oldMeta);
		}
		
		if (entry != null && oldId != id)
		{
			// The old entry closes with the old meta, since DisplayChunk still holds it at this
			// point.
			entry.onClose(mc.currentWorld, DisplayChunk.displayBlockMeta);
		}
		
		// Position and meta are refreshed on every call, even when only meta changes; player
		// coordinates are truncated to int.
		DisplayChunk.displayBlockPosX = (int) mc.thePlayer.x;
		DisplayChunk.displayBlockPosY = (int) mc.thePlayer.y;
		DisplayChunk.displayBlockPosZ = (int) mc.thePlayer.z;
		DisplayChunk.displayBlockId = id;
		DisplayChunk.displayBlockMeta = meta;
		
		displayBlock = Blocks.blocksList[id];
		
		if (displayBlock != null && oldId != id)
		{
			entry = entryHashMap.get(Blocks.getBlock(DisplayChunk.displayBlockId));
			displayBlock.onBlockPlacedByWorld(mc.currentWorld, (int) mc.thePlayer.x, (int) mc.thePlayer.y, (int) mc.thePlayer.z);
			
			if (entry != null)
			{
				entry.onOpen(mc.currentWorld, DisplayChunk.displayBlockMeta);
			}
		}
		
		if (oldId != id)
		{
			// Only an id change rebuilds the screen, so meta edits keep the current fields and
			// entry buttons.
			modelViewer.init();
		}
		
		mc.particleEngine.setWorld(mc.currentWorld);
		// The position is marked dirty on every call so a meta-only change is redrawn too.
		mc.currentWorld.markBlockDirty(DisplayChunk.displayBlockPosX, DisplayChunk.displayBlockPosY, DisplayChunk.displayBlockPosZ);
	}
}
