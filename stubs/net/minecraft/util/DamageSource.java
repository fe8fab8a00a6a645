// Stand-in for Minecraft 1.12.2's DamageSource: a cause of damage and the entity behind it.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
	public final String damageType;
	private final Entity trueSource;

	public DamageSource(String damageType, Entity trueSource) {
		this.damageType = damageType;
		this.trueSource = trueSource;
	}

	public Entity func_76346_g() { return trueSource; }
}
