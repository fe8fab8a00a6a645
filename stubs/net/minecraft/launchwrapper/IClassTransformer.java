// Stand-in for LaunchWrapper's IClassTransformer: the hook a coremod uses to rewrite class bytes.
package net.minecraft.launchwrapper;

public interface IClassTransformer {
	byte[] transform(String name, String transformedName, byte[] basicClass);
}
