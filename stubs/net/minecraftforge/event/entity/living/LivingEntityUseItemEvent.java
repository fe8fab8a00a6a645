// Stand-in for Forge's LivingEntityUseItemEvent: Finish is posted when an entity finishes using an item.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class LivingEntityUseItemEvent extends LivingEvent {
	private final ItemStack item;

	private LivingEntityUseItemEvent(EntityLivingBase entity, ItemStack item) {
		super(entity);
		this.item = item;
	}

	public ItemStack getItem() { return item; }

	public static class Finish extends LivingEntityUseItemEvent {
		public Finish(EntityLivingBase entity, ItemStack item) { super(entity, item); }
	}
}
