// Stand-in for Minecraft 1.12.2's RegistrySimple: a map of registered objects by key.
package net.minecraft.util.registry;

import java.util.LinkedHashMap;
import java.util.Map;

public class RegistrySimple<K, V> {
	protected final Map<K, V> registryObjects = new LinkedHashMap<>();

	public V func_82594_a(K name) { return registryObjects.get(name); }

	public void putObject(K key, V value) { registryObjects.put(key, value); }
}
