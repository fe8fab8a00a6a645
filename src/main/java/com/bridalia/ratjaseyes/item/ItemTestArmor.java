/*
 * Defines a four-piece armor set that shares a single armor material and queues one item supplier
 * per equipment slot. initElements builds the material and adds the suppliers. Once the items are
 * registered, Forge injects them into the ObjectHolder fields, and registerModels maps those
 * fields to inventory models. registerModels therefore depends on registration having finished and
 * on each registry name matching its holder key.
 */
package com.bridalia.ratjaseyes.item;

import com.bridalia.ratjaseyes.ElementsRatjasEyes;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsRatjasEyes.ModElement.Tag
public class ItemTestArmor extends ElementsRatjasEyes.ModElement {
	/**
	 * Declared null and final; Forge fills it by reflection once an item registered as
	 * ratjaseyes:testarmorhelmet exists, and leaves it null otherwise, as it does for the three
	 * fields below.
	 */
	@GameRegistry.ObjectHolder("ratjaseyes:testarmorhelmet")
	public static final Item helmet = null;
	@GameRegistry.ObjectHolder("ratjaseyes:testarmorbody")
	public static final Item body = null;
	@GameRegistry.ObjectHolder("ratjaseyes:testarmorlegs")
	public static final Item legs = null;
	@GameRegistry.ObjectHolder("ratjaseyes:testarmorboots")
	public static final Item boots = null;

	public ItemTestArmor(ElementsRatjasEyes instance) {
		super(instance, 1);
	}

	@Override
	public void initElements() {
		// The material gets durability factor 15, enchantability 9 and toughness 0. Reduction
		// values are indexed by the slot's armor index, so boots get 2, leggings 6, chestplate 5
		// and helmet 2.
		ItemArmor.ArmorMaterial armormaterial = EnumHelper.addArmorMaterial("TESTARMOR", "ratjaseyes:test", 15,
				new int[]{2,6,5,2},9,
				SoundEvent.field_187505_a
						.func_82594_a(new ResourceLocation("")),
				0F
				);
		// Each lambda is only stored here, so its ItemArmor is built when the supplier list is
		// consumed. The registry name must equal the holder path, or the matching static field
		// stays null.
		elements.items.add(() -> new ItemArmor(armormaterial, 0, EntityEquipmentSlot.HEAD)
				.func_77655_b("testarmorhelmet").setRegistryName("testarmorhelmet").func_77637_a(CreativeTabs.field_78037_j));
		elements.items.add(() -> new ItemArmor(armormaterial, 0, EntityEquipmentSlot.CHEST)
				.func_77655_b("testarmorbody").setRegistryName("testarmorbody").func_77637_a(CreativeTabs.field_78037_j));
		elements.items.add(() -> new ItemArmor(armormaterial, 0, EntityEquipmentSlot.LEGS).func_77655_b("testarmorlegs")
				.setRegistryName("testarmorlegs").func_77637_a(CreativeTabs.field_78037_j));
		elements.items.add(() -> new ItemArmor(armormaterial, 0, EntityEquipmentSlot.FEET)
				.func_77655_b("testarmorboots").setRegistryName("testarmorboots").func_77637_a(CreativeTabs.field_78037_j));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Binds metadata 0 of each piece to the inventory variant of a model named after the item;
		// a null field here means its item was never registered under the expected name.
		ModelLoader.setCustomModelResourceLocation(helmet, 0,
				new ModelResourceLocation("ratjaseyes:testarmorhelmet", "inventory"));
		ModelLoader.setCustomModelResourceLocation(body, 0,
				new ModelResourceLocation("ratjaseyes:testarmorbody", "inventory"));
		ModelLoader.setCustomModelResourceLocation(legs, 0,
				new ModelResourceLocation("ratjaseyes:testarmorlegs", "inventory"));
		ModelLoader.setCustomModelResourceLocation(boots, 0,
				new ModelResourceLocation("ratjaseyes:testarmorboots", "inventory"));
	}
}
