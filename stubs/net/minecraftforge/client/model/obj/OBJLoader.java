// Stand-in for Forge's OBJLoader (client only): the mod domains whose OBJ models it serves.
package net.minecraftforge.client.model.obj;

import java.util.HashSet;
import java.util.Set;

public enum OBJLoader {
	INSTANCE;

	private final Set<String> domains = new HashSet<>();

	public void addDomain(String domain) { domains.add(domain.toLowerCase()); }
}
