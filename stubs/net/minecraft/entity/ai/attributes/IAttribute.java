// Stand-in for Minecraft 1.12.2's IAttribute: an entity attribute with a default value.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
	double getDefaultValue();
}
