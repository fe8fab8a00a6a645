/*
 * Creates the mod's creative tab when elements are initialised and keeps it in a static field for
 * other code to use. The tab's icon override returns a one-item stack of ItemCreativetab.block,
 * and the tab enables a search bar.
 */
package com.bridalia.ratjaseyes.creativetab;

import com.bridalia.ratjaseyes.ElementsRatjasEyes;
import com.bridalia.ratjaseyes.item.ItemCreativetab;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsRatjasEyes.ModElement.Tag
public class TabRatjasEyes extends ElementsRatjasEyes.ModElement {
	/**
	 * Stays null until initElements runs, so any read before then yields null.
	 */
	public static CreativeTabs tab;

	public TabRatjasEyes(ElementsRatjasEyes instance) {
		super(instance, 2);
	}

	@Override
	public void initElements() {
		tab = new CreativeTabs("tabratjaseyes") {
			@SideOnly(Side.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(ItemCreativetab.block, 1);
			}

			@SideOnly(Side.CLIENT)
			@Override
			public boolean hasSearchBar() {
				return true;
			}
		}.func_78025_a("item_search.png");
	}
}
