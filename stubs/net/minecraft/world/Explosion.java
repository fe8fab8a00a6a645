// Stand-in for Minecraft 1.12.2's Explosion: what createExplosion returns, its strength and position.
package net.minecraft.world;

public class Explosion {
	private final String description;

	public Explosion(float strength, double x, double y, double z) {
		this.description = "strength " + strength + " at (" + x + ", " + y + ", " + z + ")";
	}

	@Override
	public String toString() { return description; }
}
