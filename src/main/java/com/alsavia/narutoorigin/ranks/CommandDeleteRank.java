/*
 * A command that deletes a rank definition, clears that rank from every stored player's prefix and
 * suffix slots, saves, and then rebuilds the team text of each online player. Offline players only
 * receive the stored change. The definition and slots are cleared before updateScoreboardTeam
 * runs, so the rebuild no longer sees the deleted rank.
 */
package com.alsavia.narutoorigin.ranks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class CommandDeleteRank extends CommandBase {

    @Override
    public String func_71517_b() {
        return "deleteRank";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/deleteRank <rank>";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
        if (args.length != 1) {
            sender.func_145747_a(new TextComponentString("Usage: " + func_71518_a(sender)));
            return;
        }

        String rankName = args[0];

        if (!RankManager.ranks.containsKey(rankName)) {
            sender.func_145747_a(new TextComponentString("Rank '" + rankName + "' does not exist."));
            return;
        }

        RankManager.ranks.remove(rankName);

        // Slots are matched ignoring case, so deleting "Jonin" also clears a slot stored as
        // "jonin"; entries left with both slots null stay in playerRanks.
        for (Map.Entry<String, PlayerRankData> entry : RankManager.playerRanks.entrySet()) {
            PlayerRankData data = entry.getValue();
            if (data.getPrefix() != null && data.getPrefix().equalsIgnoreCase(rankName)) {
                data.setPrefix(null);
            }
            if (data.getSuffix() != null && data.getSuffix().equalsIgnoreCase(rankName)) {
                data.setSuffix(null);
            }
        }

        RankManager.saveRanks();

        for (EntityPlayerMP player : server.func_184103_al().func_181057_v()) {
            Scoreboard sb = player.func_96123_co();

            // Rank teams this player belongs to
            List<ScorePlayerTeam> teamsToRemove = new ArrayList<>();
            // Teams are collected first and removed in a second loop, so the team collection is
            // not changed while it is being iterated.
            for (ScorePlayerTeam team : sb.func_96525_g()) {
                // The r_ prefix matches the per-player team names that updateScoreboardTeam
                // builds.
                if (team.func_96661_b().startsWith("r_")
                        && team.func_96670_d().contains(player.func_70005_c_())) {
                    teamsToRemove.add(team);
                }
            }

            for (ScorePlayerTeam team : teamsToRemove) {
                sb.func_96512_b(player.func_70005_c_(), team);
            }

            // A player who still holds another rank gets a rebuilt team; anyone else has left the
            // r_ teams above and only has their name refreshed.
            PlayerRankData data = RankManager.playerRanks.get(player.func_70005_c_());
            if (data != null && (data.getPrefix() != null || data.getSuffix() != null)) {
                CommandAssignRank.updateScoreboardTeam(player, data);
            } else {
                player.refreshDisplayName();
            }
        }

        sender.func_145747_a(new TextComponentString("Rank '" + rankName + "' has been deleted."));
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        // Only the rank name argument gets completions, drawn from the defined ranks.
        if (args.length == 1) {
            return func_175762_a(args, RankManager.ranks.keySet());
        }
        return super.func_184883_a(server, sender, args, pos);
    }
}
