// Stand-in for Minecraft 1.12.2's EntityPlayer: profile, inventory, display name, attack cooldown.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class EntityPlayer extends EntityLivingBase {
	public InventoryPlayer field_71071_by = new InventoryPlayer();
	private final GameProfile profile;
	private String displayName;
	public boolean creative;
	/** Ticks since the last attack; a fist is fully charged after 5. */
	public int ticksSinceLastSwing = 100;

	protected EntityPlayer(World world, GameProfile profile) {
		super(world, profile.getName());
		this.profile = profile;
		this.entityUniqueID = profile.getId();
		attributes.put(SharedMonsterAttributes.field_111264_e, 1.0D);
	}

	public GameProfile func_146103_bH() { return profile; }

	public Scoreboard func_96123_co() { return field_70170_p.getScoreboard(); }

	public void refreshDisplayName() {
		PlayerEvent.NameFormat event = new PlayerEvent.NameFormat(this, func_70005_c_());
		MinecraftForge.EVENT_BUS.post(event);
		displayName = event.getDisplayname();
	}

	/** The shown name, built by a NameFormat event when first asked for and on each refresh. */
	public String getDisplayNameString() {
		if (displayName == null) refreshDisplayName();
		return displayName;
	}

	public boolean func_184812_l_() { return creative; }

	public boolean func_191521_c(ItemStack stack) { return field_71071_by.func_70441_a(stack); }

	public EntityItem func_71019_a(ItemStack stack, boolean traceItem) { return func_70099_a(stack, 0.0F); }

	public void func_71007_a(IInventory inventory) {
		StringBuilder sb = new StringBuilder(func_70005_c_() + " sees the inventory:");
		for (int i = 0; i < inventory.getSizeInventory(); i++) {
			if (!inventory.getStackInSlot(i).func_190926_b()) sb.append(" [").append(i).append("] ").append(inventory.getStackInSlot(i));
		}
		System.out.println(sb);
	}

	/**
	 * The game divides by a cooldown taken from the attack-speed attribute, so held weapons change
	 * it; this stub always uses 5 ticks.
	 */
	public float func_184825_o(float adjustTicks) {
		return Math.max(0.0F, Math.min(1.0F, (ticksSinceLastSwing + adjustTicks) / 5.0F));
	}

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot) {
		if (slot == EntityEquipmentSlot.MAINHAND) return field_71071_by.field_70462_a.get(0);
		if (slot == EntityEquipmentSlot.OFFHAND) return field_71071_by.field_184439_c.get(0);
		return field_71071_by.field_70460_b.get(slot.getIndex());
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
		if (slot == EntityEquipmentSlot.MAINHAND) field_71071_by.field_70462_a.set(0, stack);
		else if (slot == EntityEquipmentSlot.OFFHAND) field_71071_by.field_184439_c.set(0, stack);
		else field_71071_by.field_70460_b.set(slot.getIndex(), stack);
	}

	@Override
	public void onUpdate() {
		super.onUpdate();
		ticksSinceLastSwing++;
	}
}
