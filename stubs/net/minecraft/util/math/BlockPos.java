// Stand-in for Minecraft 1.12.2's BlockPos: only a parameter type of tab completion here.
package net.minecraft.util.math;

public class BlockPos {
}
