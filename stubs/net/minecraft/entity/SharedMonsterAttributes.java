// Stand-in for Minecraft 1.12.2's SharedMonsterAttributes: the attack damage attribute.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

public class SharedMonsterAttributes {
	public static final IAttribute field_111264_e = () -> 2.0D;
}
