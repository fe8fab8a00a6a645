// Stand-in for Minecraft 1.12.2's ItemArmor: an armour piece for one slot.
package net.minecraft.item;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.SoundEvent;

public class ItemArmor extends Item {
	public final EntityEquipmentSlot armorType;

	public ItemArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot armorType) {
		this.armorType = armorType;
		this.field_77777_bU = 1;
	}

	/** An armour material; Forge's EnumHelper makes new ones. */
	public static class ArmorMaterial {
		public ArmorMaterial(String name, String textureName, int durability, int[] damageReduction, int enchantability, SoundEvent soundEvent, float toughness) {
		}
	}
}
