/*
 * Clan checks read the static playerDataManager, which must be assigned first; until then
 * isUzumaki returns false.
 */
package com.alsavia.narutoorigin.coremod;

import net.minecraft.entity.player.EntityPlayer;

public class ClanUtil {

	public static PlayerDataManager playerDataManager;
	
    public static boolean isUzumaki(EntityPlayer player) {
    	
    	
        if (player == null || player.func_130014_f_() == null || playerDataManager == null) return false;

        String world = player.func_130014_f_().func_72912_H().func_76065_j();
        PlayerData data = playerDataManager.getPlayerData(player.func_70005_c_(), world);
        // Ignores case, so "uzumaki" also matches; a null clan gives false without an exception.
        return data != null && "Uzumaki".equalsIgnoreCase(data.getClan());
    }

    public static boolean canSeal(EntityPlayer player) {
        return player != null && (player.func_184812_l_() || isUzumaki(player));
    }
}
