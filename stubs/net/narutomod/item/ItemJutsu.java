// Stand-in for the host mod's ItemJutsu: only its battle XP helper is used.
package net.narutomod.item;

import net.minecraft.entity.player.EntityPlayer;
import net.narutomod.PlayerTracker;

public class ItemJutsu {
	public static void addBattleXP(EntityPlayer player, int amount) {
		PlayerTracker.addBattleXp(player, amount);
	}
}
