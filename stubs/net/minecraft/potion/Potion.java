// Stand-in for Minecraft 1.12.2's Potion: the registry of the ten effects the mod uses.
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class Potion {
	public static final RegistryNamespaced<ResourceLocation, Potion> REGISTRY = new RegistryNamespaced<>();

	static {
		// Only these ten effects exist in this stub; Minecraft registers every vanilla effect.
		for (String name : new String[] {"speed", "strength", "jump_boost", "regeneration", "resistance", "fire_resistance",
				"water_breathing", "night_vision", "health_boost", "saturation"}) {
			REGISTRY.putObject(new ResourceLocation(name), new Potion(new ResourceLocation(name)));
		}
	}

	private final ResourceLocation registryName;

	private Potion(ResourceLocation registryName) {
		this.registryName = registryName;
	}

	public static Potion func_180142_b(String location) { return REGISTRY.func_82594_a(new ResourceLocation(location)); }

	public ResourceLocation getRegistryName() { return registryName; }
}
