// Stand-in for Minecraft 1.12.2's IBlockState: only a parameter type here.
package net.minecraft.block.state;

public interface IBlockState {
}
