/*
 * Adds one plain item, used as the icon of the mod's creative tab, through the element system. Its
 * sortid of 3 orders it after lower-numbered elements during initialisation. Its supplier runs at
 * item registration, and its model is bound on the client.
 */
package com.bridalia.ratjaseyes.item;

import com.bridalia.ratjaseyes.ElementsRatjasEyes;
import com.bridalia.ratjaseyes.creativetab.TabRatjasEyes;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsRatjasEyes.ModElement.Tag
public class ItemCreativetab extends ElementsRatjasEyes.ModElement {
	/**
	 * Filled by the registry from the name below; TabRatjasEyes uses it as its icon.
	 */
	@GameRegistry.ObjectHolder("ratjaseyes:creativetab")
	public static final Item block = null;

	public ItemCreativetab(ElementsRatjasEyes instance) {
		super(instance, 3);
	}

	@Override
	public void initElements() {
		// Construction waits until the registry event. The registry name has to match the
		// ObjectHolder name, or the holder field stays null.
		elements.items.add(() -> new Item().func_77655_b("creativetab").setRegistryName("creativetab")
				.func_77637_a(TabRatjasEyes.tab));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Runs on the client after item registration, when the holder field has been filled;
		// metadata 0 maps to the inventory variant.
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("ratjaseyes:creativetab", "inventory"));
	}
}
