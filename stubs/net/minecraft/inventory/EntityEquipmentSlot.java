// Stand-in for Minecraft 1.12.2's EntityEquipmentSlot: hands and armour slots, armour by index 0-3.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
	MAINHAND(-1), OFFHAND(-1), FEET(0), LEGS(1), CHEST(2), HEAD(3);

	private final int armorIndex;

	EntityEquipmentSlot(int armorIndex) { this.armorIndex = armorIndex; }

	public int getIndex() { return armorIndex; }
}
