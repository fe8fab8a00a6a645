/*
 * Operator command that deletes a named player's record from the PlayerDataManager map, then saves
 * and reloads that data. If the player is online, it also revokes a fixed set of narutomod
 * advancements and restores their inventory through CommandResetMe. In all cases where a record
 * existed, it resets the player's simulations through the shared CommandSimulate. The sender then
 * receives a reset notice and a confirmation listing the revoked advancements. When no record
 * matches, only a not-found message is sent and nothing else changes.
 */
package com.alsavia.narutoorigin.coremod;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class OriginsRemover extends CommandBase {

    private final PlayerDataManager playerDataManager;
    /**
     * Used only to reset the target's simulations after a successful removal.
     */
    private final CommandSimulate simulateCommand;  // Reference to CommandSimulate

    // Constructor accepting both PlayerDataManager and CommandSimulate
    public OriginsRemover(PlayerDataManager playerDataManager, CommandSimulate simulateCommand) {
        this.playerDataManager = playerDataManager;
        this.simulateCommand = simulateCommand;  // Assign CommandSimulate reference
    }

    @Override
    public String func_71517_b() {
        return "removeOrigin";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/removeOrigin <playername> - Removes the NarutoOrigins player data and specific achievements of the specified player.";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Missing arguments throw a CommandException carrying the usage text; arguments after the
        // first are ignored.
        if (args.length < 1) {
            throw new CommandException("Usage: /removeOrigin <playername>");
        }

        String targetPlayerName = args[0];
        // The key must match the format PlayerDataManager stores: the typed name, a colon, and a
        // value read from the server's world at index 0, e.g. "Naruto" with "world" gives
        // "Naruto:world". The lookup is case-sensitive, so a name typed in a different case finds
        // no record.
        String playerKey = targetPlayerName + ":" + server.func_71218_a(0).func_72912_H().func_76065_j();

        // Get the player's data from the playerDataMap
        Map<String, PlayerData> playerDataMap = playerDataManager.getPlayerDataMap();
        // Without a matching key, nothing is saved, revoked or reset.
        if (playerDataMap.containsKey(playerKey)) {
            // Remove the player entry from the map
            playerDataMap.remove(playerKey);
            playerDataManager.savePlayerDataToFile(); // Save changes

            // Reload player data after deleting
            playerDataManager.loadPlayerData(); // Reload the updated data

            // Get target player for achievement removal
            EntityPlayerMP targetPlayer = server.func_184103_al().func_152612_a(targetPlayerName);
            List<String> removedAchievements = new ArrayList<>();
            // For an offline target, only the stored record is deleted; advancements and inventory
            // stay as they are, and the confirmation carries no advancement suffix.
            if (targetPlayer != null) {
                removedAchievements = removeAchievements(targetPlayer, server);
                CommandResetMe.restorePlayerInventory(targetPlayer);
            }

            // Reset simulations for the target player
            simulateCommand.resetSimulations(targetPlayerName);
            // This notice is sent whether or not the target was online.
            sender.func_145747_a(new TextComponentString("Simulations reset for " + targetPlayerName + "."));

            // Build message for removed achievements
            String removedAchievementsText = removedAchievements.isEmpty() ? "" : " (" + String.join("; ", removedAchievements) + ")";

            // Send confirmation message
            sender.func_145747_a(new TextComponentString("NarutoOrigins player data for " + targetPlayerName + " has been successfully deleted." + removedAchievementsText));
        } else {
            sender.func_145747_a(new TextComponentString("No NarutoOrigins player data found for " + targetPlayerName + "."));
        }
    }

    /**
     * Looks up each of the thirteen ids and revokes every criterion it lists for the player. It
     * returns the short names of the advancements it revoked, e.g. "narutomod:byakuganopened"
     * becomes "byakuganopened".
     */
    private List<String> removeAchievements(EntityPlayerMP player, MinecraftServer server) {
        // List of specific achievements to delete
        String[] achievementsToRemove = {
                "narutomod:mokuton_acquired",
                "narutomod:bakuton_acquired",
                "narutomod:futton_acquired",
                "narutomod:hyoton_acquired",
                "narutomod:jiton_acquired",
                "narutomod:kekkei_tota_awakened",
                "narutomod:ranton_acquired",
                "narutomod:shakuton_acquired",
                "narutomod:shikotsumyaku_acquired",
                "narutomod:yooton_acquired",
                "narutomod:rinneganawakened",
                "narutomod:byakuganopened",
                "narutomod:sharinganopened"
        };

        List<String> removedAchievements = new ArrayList<>();

        // Loop through and remove each achievement from the player
        for (String achievementKey : achievementsToRemove) {
            ResourceLocation achievementResource = new ResourceLocation(achievementKey);
            Advancement advancement = server.func_191949_aK().func_192778_a(achievementResource);

            // Ids not registered on the server return null and are skipped; an advancement is
            // revoked and listed only when this progress check passes.
            if (advancement != null && player.func_192039_O().func_192747_a(advancement).func_192105_a()) {
                // Remove the achievement by revoking all completed criteria
                player.func_192039_O().func_192747_a(advancement).func_192102_e()
                        .forEach(criterion -> player.func_192039_O().func_192744_b(advancement, criterion));

                // Add the removed achievement name to the list (without "narutomod:" prefix)
                removedAchievements.add(achievementKey.substring(achievementKey.lastIndexOf(":") + 1));
            }
        }

        return removedAchievements;
    }

    @Override
    public int func_82362_a() {
        return 2; // Operators only
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
        // The first argument completes from the name list the server supplies; other positions
        // fall back to the default behaviour of CommandBase.
        if (args.length == 1) {
            return func_71530_a(args, server.func_71213_z());
        }
        return super.func_184883_a(server, sender, args, targetPos);
    }

}
