// Stand-in for Forge's PotionEvent: an effect is removed (cancellable) or runs out.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class PotionEvent extends LivingEvent {
	/**
	 * Both subclasses drop their second argument, which Forge's events expose.
	 */
	private PotionEvent(EntityLivingBase entity) {
		super(entity);
	}

	public static class PotionRemoveEvent extends PotionEvent {
		public PotionRemoveEvent(EntityLivingBase entity, Potion potion) { super(entity); }
	}

	public static class PotionExpiryEvent extends PotionEvent {
		public PotionExpiryEvent(EntityLivingBase entity, PotionEffect effect) { super(entity); }
	}
}
