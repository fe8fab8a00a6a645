// Stand-in for Minecraft 1.12.2's PotionEffect: an effect with its remaining duration and amplifier.
package net.minecraft.potion;

public class PotionEffect {
	private final Potion potion;
	private int duration;
	private final int amplifier;

	public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
		this.potion = potion;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public Potion func_188419_a() { return potion; }

	public int func_76458_c() { return amplifier; }

	public int func_76459_b() { return duration; }

	/** Counts one tick down; false once the effect has run out. */
	public boolean tick() { return --duration > 0; }

	@Override
	public String toString() { return potion.getRegistryName() + " x" + (amplifier + 1) + " (" + duration + ")"; }
}
