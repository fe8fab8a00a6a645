// Stand-in for Minecraft 1.12.2's MobEffects: the ten effects the clans use.
package net.minecraft.init;

import net.minecraft.potion.Potion;

/**
 * Only ten effects here; Minecraft's MobEffects has a field for every vanilla effect.
 */
public class MobEffects {
	public static final Potion field_76424_c = Potion.func_180142_b("speed");
	public static final Potion field_76420_g = Potion.func_180142_b("strength");
	public static final Potion field_76430_j = Potion.func_180142_b("jump_boost");
	public static final Potion field_76428_l = Potion.func_180142_b("regeneration");
	public static final Potion field_76429_m = Potion.func_180142_b("resistance");
	public static final Potion field_76426_n = Potion.func_180142_b("fire_resistance");
	public static final Potion field_76427_o = Potion.func_180142_b("water_breathing");
	public static final Potion field_76439_r = Potion.func_180142_b("night_vision");
	public static final Potion field_180152_w = Potion.func_180142_b("health_boost");
	public static final Potion field_76443_y = Potion.func_180142_b("saturation");
}
