/*
 * Grants the narutomod medical genin advancement to a player whose claim data names the Medic
 * role, by running an "advancement grant" command string on the server's command handler.
 */
package com.alsavia.narutoorigin.coremod;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class MedicAdvancementAssigner {
    private final PlayerDataManager playerDataManager;
    private final MinecraftServer server;

    public MedicAdvancementAssigner(PlayerDataManager playerDataManager, MinecraftServer server) {
        this.playerDataManager = playerDataManager;
        this.server = server;
    }

    public void assignMedicAdvancement(EntityPlayerMP player, String[] claimData) {
        String playerName = player.func_70005_c_();

        // claimData needs at least six entries or index 5 throws; the check ignores case, so
        // "medic" also qualifies, and a null server skips the grant silently.
        if (claimData[5] != null && claimData[5].equalsIgnoreCase("Medic") && server != null) {
            server.func_71187_D().func_71556_a(
                server,
                "advancement grant " + playerName + " from narutomod:achievementmedicalgenin"
            );
        }
    }
}
