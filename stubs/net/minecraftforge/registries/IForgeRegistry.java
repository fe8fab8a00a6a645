// Stand-in for Forge's IForgeRegistry: a registry mods add their objects to.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
	void register(V value);

	@SuppressWarnings("unchecked")
	default void registerAll(V... values) {
		for (V value : values) register(value);
	}
}
