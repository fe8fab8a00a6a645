// Stand-in for Minecraft 1.12.2's Entity: identity, world, position and age; no movement or physics.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class Entity implements ICommandSender {
	public World field_70170_p;
	public double field_70165_t = 0, field_70163_u = 64, field_70161_v = 0;
	public int field_70173_aa;
	protected UUID entityUniqueID = UUID.randomUUID();
	private final String name;

	protected Entity(World world, String name) {
		this.field_70170_p = world;
		this.name = name;
	}

	public UUID func_110124_au() { return entityUniqueID; }

	@Override
	public String func_70005_c_() { return name; }

	@Override
	public void func_145747_a(ITextComponent component) {
	}

	@Override
	public boolean func_70003_b(int permLevel, String commandName) { return false; }

	@Override
	public World func_130014_f_() { return field_70170_p; }

	@Override
	public MinecraftServer func_184102_h() { return field_70170_p.server; }

	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
	}

	/**
	 * The game spawns the item offsetY above the entity and returns null for an empty stack; this
	 * stub only prints the drop.
	 */
	public EntityItem func_70099_a(ItemStack stack, float offsetY) {
		EntityItem item = new EntityItem(stack);
		System.out.println(name + " dropped " + item);
		return item;
	}
}
