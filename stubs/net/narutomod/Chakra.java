// Stand-in for the host mod's Chakra: each living entity's chakra (amount and max, 100 to start), shared by every Pathway of that entity.
package net.narutomod;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.EntityLivingBase;

public class Chakra {
	private static final Map<UUID, double[]> CHAKRA = new ConcurrentHashMap<>();

	public static <T extends EntityLivingBase> Pathway<T> pathway(T entity) {
		return new Pathway<>(entity);
	}

	public static class Pathway<T extends EntityLivingBase> {
		private final double[] amountAndMax;

		public Pathway(T user) {
			this.amountAndMax = CHAKRA.computeIfAbsent(user.func_110124_au(), id -> new double[] {100.0D, 100.0D});
		}

		public double getAmount() { return amountAndMax[0]; }

		public double getMax() { return amountAndMax[1]; }

		/** Takes the amount away (a negative amount adds), kept between 0 and max. */
		public void consume(double amount) { set(getAmount() - amount); }

		protected void set(double amount) { amountAndMax[0] = Math.max(0.0D, Math.min(amount, getMax())); }
	}
}
