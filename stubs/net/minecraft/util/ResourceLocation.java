// Stand-in for Minecraft 1.12.2's ResourceLocation: a "domain:path" name, domain minecraft by default.
package net.minecraft.util;

public class ResourceLocation {
	protected final String domain;
	protected final String path;

	public ResourceLocation(String name) {
		this(name.contains(":") ? name.substring(0, name.indexOf(':')) : "minecraft", name.substring(name.indexOf(':') + 1));
	}

	public ResourceLocation(String domain, String path) {
		// Lower-cases in the default locale, where Minecraft uses Locale.ROOT.
		this.domain = (domain.isEmpty() ? "minecraft" : domain).toLowerCase();
		this.path = path.toLowerCase();
	}

	@Override
	public String toString() { return domain + ":" + path; }

	@Override
	public boolean equals(Object o) { return o instanceof ResourceLocation && toString().equals(o.toString()); }

	@Override
	public int hashCode() { return toString().hashCode(); }
}
