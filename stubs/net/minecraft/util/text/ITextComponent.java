// Stand-in for Minecraft 1.12.2's ITextComponent: a chat line built of parts with styles.
package net.minecraft.util.text;

public interface ITextComponent {
	ITextComponent func_150257_a(ITextComponent sibling);

	Style func_150256_b();

	/** The whole line as the console prints it: codes kept, a click command after its part. */
	String getFormattedText();
}
