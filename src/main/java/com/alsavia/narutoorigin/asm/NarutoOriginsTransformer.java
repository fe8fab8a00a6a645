/*
 * Launch-wrapper class transformer that hands back each class's bytes unchanged, rewriting
 * nothing.
 */
package com.alsavia.narutoorigin.asm;

import net.minecraft.launchwrapper.IClassTransformer;

public class NarutoOriginsTransformer implements IClassTransformer {
	
	@Override
	public byte[] transform(String name, String transformedName, byte[] basicClass)
	{
		return basicClass;
	}

}
