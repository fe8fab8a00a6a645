// Stand-in for Minecraft 1.12.2's Item: the item registry (with a few vanilla items) and the stack size; a registry name without a domain takes the domain of the mod being loaded.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

public class Item {
	public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>();

	static {
		for (String name : new String[] {"air", "stick", "diamond_sword", "milk_bucket"}) {
			field_150901_e.putObject(new ResourceLocation(name), new Item().setRegistryName("minecraft:" + name));
		}
	}

	public int field_77777_bU = 64;
	private ResourceLocation registryName;

	/**
	 * Looks up names only; the game also accepts a numeric item id.
	 */
	public static Item func_111206_d(String id) { return field_150901_e.func_82594_a(new ResourceLocation(id)); }

	/**
	 * This and the next two setters ignore their argument; the game stores each value.
	 */
	public Item func_77655_b(String key) { return this; }

	public Item func_77637_a(CreativeTabs tab) { return this; }

	public Item func_77656_e(int maxDamage) { return this; }

	public Item setRegistryName(String name) {
		this.registryName = name.contains(":") ? new ResourceLocation(name) : new ResourceLocation(Loader.activeModId, name);
		return this;
	}

	public ResourceLocation getRegistryName() { return registryName; }

	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
	}
}
