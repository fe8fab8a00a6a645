/*
 * Forge tick handler that tops up chakra for players whose stored clan is "Ghost" or "King". At
 * the end phase of each server-side player tick it fetches the player's data and chakra pathway,
 * logging and stopping if either is missing, and every 200 ticks adds 15% of maximum chakra while
 * the player is under a quarter of it.
 */
package com.alsavia.narutoorigin.coremod;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.narutomod.Chakra;

public class GhostClanChakraRegenerationBridalia {
    private final PlayerDataManager playerDataManager;

    // List of eligible clans
    private static final List<String> ELIGIBLE_CLANS = Arrays.asList("Ghost", "King");

    public GhostClanChakraRegenerationBridalia(PlayerDataManager playerDataManager) {
        this.playerDataManager = playerDataManager;
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Filtering to END and to server players limits the check to once per tick on the server.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof EntityPlayerMP)) {
            return;
        }

        EntityPlayerMP player = (EntityPlayerMP) event.player;
        PlayerData playerData = playerDataManager.getPlayerData(player.func_70005_c_(), player.field_70170_p.func_72912_H().func_76065_j());

        if (playerData == null) {
            System.err.println("PlayerData not found for player: " + player.func_70005_c_());
            return;
        }

        String clan = playerData.getClan();
        // The clan match is case-sensitive, so "ghost" is not eligible.
        if (!ELIGIBLE_CLANS.contains(clan)) {
            return; // Skip if the player is not eligible
        }

        // Retrieve the player's pathway
        Chakra.Pathway pathway = Chakra.pathway(player);
        if (pathway == null) {
            System.err.println("Failed to retrieve Chakra pathway for player: " + player.func_70005_c_());
            return;
        }

        // Get the current and maximum chakra
        double currentChakra = pathway.getAmount();
        double maxChakra = pathway.getMax();

        // Regenerate chakra every 200 ticks while below 25%
        if (currentChakra < maxChakra * 0.25 && player.field_70173_aa % 200 == 0) {
            double regenAmount = maxChakra * 0.15; // Regenerate 15% of max chakra
            pathway.consume(-regenAmount); // Reverse consumption replenishes chakra
            System.out.println("Regenerated " + regenAmount + " chakra for player: " + player.func_70005_c_() + " (" + clan + ")");
        }
    }
}
