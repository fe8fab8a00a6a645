/*
 * A command that takes one named rank off one player's stored prefix or suffix slot, saves, and
 * rebuilds the player's scoreboard team if they are online. A player whose slots both end up empty
 * is removed from RankManager.playerRanks entirely. Completion suggests stored player names first,
 * and then only the ranks that the named player holds.
 */
package com.alsavia.narutoorigin.ranks;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class CommandRemoveRank extends CommandBase {

    @Override public String func_71517_b() { return "removeRank"; }

    @Override public String func_71518_a(ICommandSender sender) { return "/removeRank <player> <rank>"; }

    @Override public int func_82362_a() { return 2; }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
        if (args.length != 2) {
            sender.func_145747_a(new TextComponentString("Usage: " + func_71518_a(sender)));
            return;
        }

        String playerName = args[0];
        String rankName = args[1];

        // The player key must match exactly as stored, while the rank is compared ignoring case
        // below.
        if (!RankManager.playerRanks.containsKey(playerName)) {
            sender.func_145747_a(new TextComponentString("Player " + playerName + " has no rank assigned."));
            return;
        }

        PlayerRankData data = RankManager.playerRanks.get(playerName);
        boolean removed = false;

        // Both slots are checked, so a rank held in both is cleared from both in one call; with
        // prefix "Jonin", suffix "jonin" and argument "JONIN", both become null.
        if (data.getPrefix() != null && data.getPrefix().equalsIgnoreCase(rankName)) {
            data.setPrefix(null);
            removed = true;
        }
        if (data.getSuffix() != null && data.getSuffix().equalsIgnoreCase(rankName)) {
            data.setSuffix(null);
            removed = true;
        }

        // removed stays false only when neither slot matched, and then nothing is saved.
        if (!removed) {
            sender.func_145747_a(new TextComponentString("Player " + playerName + " does not have rank " + rankName + "."));
            return;
        }

        // Dropping an empty entry keeps playerRanks free of records with no ranks; the other
        // branch re-stores the same object.
        if (data.getPrefix() == null && data.getSuffix() == null) {
            RankManager.playerRanks.remove(playerName);
        } else {
            RankManager.playerRanks.put(playerName, data);
        }

        RankManager.saveRanks();
        sender.func_145747_a(new TextComponentString("Removed rank " + rankName + " from player " + playerName + "."));

        // Scoreboard work needs the online player; offline players only get the stored change.
        EntityPlayerMP player = server.func_184103_al().func_152612_a(playerName);
        if (player != null) {
            Scoreboard scoreboard = player.func_96123_co();

            for (ScorePlayerTeam team : scoreboard.func_96525_g()) {
                // Membership is checked with the name as typed, which matches the stored key found
                // above.
                if (team.func_96661_b().startsWith("r_") && team.func_96670_d().contains(playerName)) {
                    scoreboard.func_96512_b(playerName, team);
                }
            }

            // The map is read again instead of using data, so a removed entry comes back null and
            // leads to a plain refresh.
            PlayerRankData newData = RankManager.playerRanks.get(playerName);
            if (newData != null && (newData.getPrefix() != null || newData.getSuffix() != null)) {
                CommandAssignRank.updateScoreboardTeam(player, newData);
            } else {
                player.refreshDisplayName();
            }
        }
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        // The first argument completes from the names that have stored rank data.
        if (args.length == 1) {
            return func_175762_a(args, RankManager.playerRanks.keySet());
        } else if (args.length == 2) {
            String playerName = args[0];
            if (RankManager.playerRanks.containsKey(playerName)) {
                PlayerRankData data = RankManager.playerRanks.get(playerName);
                // A set is used so a rank stored identically in both slots is suggested only once.
                Set<String> suggestions = new HashSet<>();
                if (data.getPrefix() != null) suggestions.add(data.getPrefix());
                if (data.getSuffix() != null) suggestions.add(data.getSuffix());
                return func_175762_a(args, suggestions);
            }
        }
        return super.func_184883_a(server, sender, args, pos);
    }
}
