/*
 * Grants a player the advancement for the clan stored in their per-world data, by running an
 * advancement grant command with the server as sender.
 */
package com.alsavia.narutoorigin.coremod;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class ClanAdvancementAssigner {
    private final PlayerDataManager playerDataManager;
    private final MinecraftServer server;

    public ClanAdvancementAssigner(PlayerDataManager playerDataManager, MinecraftServer server) {
        this.playerDataManager = playerDataManager;
        this.server = server;
    }

    public void assignClanAdvancement(EntityPlayerMP player) {
        String playerName = player.func_70005_c_();
        String worldName = player.func_71121_q().func_72912_H().func_76065_j();
        PlayerData playerData = playerDataManager.getPlayerData(playerName, worldName);
        String clan = playerData.getClan();

        // Nothing is granted for a null, empty or placeholder clan (compared ignoring case) or a
        // null server; for example, "Uchiha" grants narutoorigin:clan/uchiha.
        if (clan != null && !clan.equalsIgnoreCase("no Clan") && !clan.isEmpty() && server != null) {
            // Advancement ids use the lowercase clan name
            server.func_71187_D().func_71556_a(server, "advancement grant " + playerName + " only narutoorigin:clan/" + clan.toLowerCase());
        }
    }
}
