// Stand-in for Forge's ModelLoader (client only): binds item models; a dedicated server has none.
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
	public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
		throw new UnsupportedOperationException("Models are loaded on the client only");
	}
}
