// Stand-in for Minecraft 1.12.2's ItemArmor: an armour piece of a material for one slot.
package net.minecraft.item;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.SoundEvent;

public class ItemArmor extends Item {
	private static final int[] MAX_DAMAGE_ARRAY = {13, 15, 16, 11};
	public final EntityEquipmentSlot armorType;
	public final ArmorMaterial material;

	public ItemArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot armorType) {
		this.material = material;
		this.armorType = armorType;
		this.field_77777_bU = 1;
		func_77656_e(material.durability * MAX_DAMAGE_ARRAY[armorType.getIndex()]);
	}

	/** An armour material; Forge's EnumHelper makes new ones. */
	public static class ArmorMaterial {
		public final int durability;

		public ArmorMaterial(String name, String textureName, int durability, int[] damageReduction, int enchantability, SoundEvent soundEvent, float toughness) {
			this.durability = durability;
		}
	}
}
