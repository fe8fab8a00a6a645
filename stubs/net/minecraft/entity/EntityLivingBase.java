// Stand-in for Minecraft 1.12.2's EntityLivingBase: health, absorption, potion effects, attributes and equipment; damage posts LivingHurtEvent and, at 0 health, LivingDeathEvent.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.PotionEvent;

public abstract class EntityLivingBase extends Entity {
	private float health = 20.0F;
	private float absorption;
	private final Map<Potion, PotionEffect> effects = new LinkedHashMap<>();
	protected final Map<IAttribute, Double> attributes = new HashMap<>();
	private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<>(EntityEquipmentSlot.class);

	protected EntityLivingBase(World world, String name) {
		super(world, name);
	}

	public PotionEffect func_70660_b(Potion potion) { return effects.get(potion); }

	/**
	 * The game merges a new effect into an existing one of the same potion; this stub replaces it.
	 */
	public void func_70690_d(PotionEffect effect) { effects.put(effect.func_188419_a(), effect); }

	public void func_184589_d(Potion potion) {
		if (MinecraftForge.EVENT_BUS.post(new PotionEvent.PotionRemoveEvent(this, potion))) return;
		effects.remove(potion);
	}

	public Collection<PotionEffect> getActivePotionEffects() { return effects.values(); }

	public void clearActivePotions() { effects.clear(); }

	public IAttributeInstance func_110148_a(IAttribute attribute) {
		return () -> attributes.getOrDefault(attribute, attribute.getDefaultValue());
	}

	/**
	 * The game reads this from the max-health attribute; here it is fixed at 20.
	 */
	public float func_110138_aP() { return 20.0F; }

	public float func_110143_aJ() { return health; }

	public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, func_110138_aP())); }

	public void func_70691_i(float amount) { setHealth(health + amount); }

	public float func_110139_bj() { return absorption; }

	public void func_110149_m(float amount) { this.absorption = Math.max(0.0F, amount); }

	public ItemStack func_184614_ca() { return func_184582_a(EntityEquipmentSlot.MAINHAND); }

	public ItemStack func_184586_b(EnumHand hand) {
		return func_184582_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND);
	}

	public ItemStack func_184582_a(EntityEquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

	@Override
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

	/** Deals damage unless the entity is dead or a LivingHurtEvent cancels it: absorption first, then health. */
	public boolean attackEntityFrom(DamageSource source, float amount) {
		if (health <= 0.0F) return false;
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(event)) return false;
		// The game also applies hurt-resistance ticks, armour and the resistance effect; here the
		// event's amount is used in full.
		float damage = event.getAmount();
		float absorbed = Math.min(absorption, damage);
		absorption -= absorbed;
		setHealth(health - (damage - absorbed));
		if (health <= 0.0F) MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
		return true;
	}

	/** One tick: age, and every effect counts down, expiring at 0 with a PotionExpiryEvent. */
	public void onUpdate() {
		field_70173_aa++;
		for (PotionEffect effect : new ArrayList<>(effects.values())) {
			if (!effect.tick()) {
				MinecraftForge.EVENT_BUS.post(new PotionEvent.PotionExpiryEvent(this, effect));
				effects.remove(effect.func_188419_a(), effect);
			}
		}
	}
}
