/*
 * A command that takes a player name and a rank name, puts the rank on that player's
 * PlayerRankData in RankManager.playerRanks and saves through RankManager.saveRanks. The rank's
 * stored position decides whether it fills the prefix slot or the suffix slot, so a player holds
 * at most one rank in each. If the player is online, the static updateScoreboardTeam then rebuilds
 * their per-player team text. The delete and remove commands also call updateScoreboardTeam to
 * redraw a player from their current data.
 */
package com.alsavia.narutoorigin.ranks;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class CommandAssignRank extends CommandBase {

    @Override
    public String func_71517_b() {
        return "assignRank";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/assignRank <player> <rank>";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
        if (args.length != 2) {
            sender.func_145747_a(new TextComponentString("Usage: /assignRank <player> <rank>"));
            return;
        }

        String playerName = args[0];
        String rankName = args[1];

        // Rank names are looked up with exact case here, while the removal commands compare ranks
        // ignoring case.
        if (!RankManager.ranks.containsKey(rankName)) {
            sender.func_145747_a(new TextComponentString("Rank doesn't exist."));
            return;
        }

        RankBridalia rankDef = RankManager.ranks.get(rankName);
        // Player data is keyed by the name exactly as typed; a missing entry starts as an empty
        // PlayerRankData.
        PlayerRankData data = RankManager.playerRanks.get(playerName);

        if (data == null) {
            data = new PlayerRankData();
        }

        // Any position other than "prefix" (compared ignoring case) counts as suffix, and
        // assigning replaces whatever rank already sat in that slot.
        if (rankDef.getPosition().equalsIgnoreCase("prefix")) {
            data.setPrefix(rankName);
        } else {
            data.setSuffix(rankName);
        }

        RankManager.playerRanks.put(playerName, data);
        RankManager.saveRanks();

        sender.func_145747_a(new TextComponentString(playerName + " got the rank " + rankName + "."));

        // The online lookup comes after the save, so an offline player keeps the stored rank, and
        // their team text is only built when updateScoreboardTeam next runs for them.
        EntityPlayerMP player = server.func_184103_al().func_152612_a(playerName);
        if (player != null) {
            updateScoreboardTeam(player, data);
        }
    }

    public static void updateScoreboardTeam(EntityPlayerMP player, PlayerRankData data) {
        Scoreboard scoreboard = player.func_96123_co();

        // One team per player, named after the hash of the player name
        String teamName = "r_" + Integer.toHexString(player.func_70005_c_().hashCode());
        // The team is created on first use and reused afterwards, so each call simply overwrites
        // its prefix and suffix.
        ScorePlayerTeam team = scoreboard.func_96508_e(teamName);
        if (team == null) team = scoreboard.func_96527_f(teamName);

        String prefixText = "";
        String suffixText = "";
        TextFormatting dominantColor = TextFormatting.WHITE;

        // When the prefix rank still exists, its colour is used for both parts, and the suffix
        // rank's own colour is ignored.
        if (data.getPrefix() != null && RankManager.ranks.containsKey(data.getPrefix())) {
            RankBridalia prefixDef = RankManager.ranks.get(data.getPrefix());
            dominantColor = TextFormatting.func_96300_b(prefixDef.getColor().toUpperCase());
            // A null colour result falls back to WHITE.
            if (dominantColor == null) dominantColor = TextFormatting.WHITE;

            // The trailing colour code tints the player's name itself; for a RED rank "Jonin" the
            // prefix reads red "Jonin " followed by red again.
            prefixText = dominantColor + prefixDef.getName() + " " + dominantColor;

            if (data.getSuffix() != null && RankManager.ranks.containsKey(data.getSuffix())) {
                RankBridalia suffixDef = RankManager.ranks.get(data.getSuffix());
                suffixText = " " + dominantColor + suffixDef.getName();
            }
        } else if (data.getSuffix() != null && RankManager.ranks.containsKey(data.getSuffix())) {
            RankBridalia suffixDef = RankManager.ranks.get(data.getSuffix());
            dominantColor = TextFormatting.func_96300_b(suffixDef.getColor().toUpperCase());
            if (dominantColor == null) dominantColor = TextFormatting.WHITE;

            // With only a suffix, the prefix holds just the colour code, so the name takes the
            // suffix rank's colour.
            prefixText = dominantColor.toString();
            suffixText = " " + dominantColor + suffixDef.getName();
        }
        else {
            // Neither slot resolves to an existing rank, so both team texts are cleared.
            prefixText = "";
            suffixText = "";
            dominantColor = TextFormatting.WHITE;
        }

        team.func_96666_b(prefixText);
        team.func_96662_c(suffixText);

        // The player's name is placed in the team through func_151392_a before refreshDisplayName
        // is called.
        scoreboard.func_151392_a(player.func_70005_c_(), team.func_96661_b());
        player.refreshDisplayName();
    }


    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        // The first argument completes from func_71213_z and the second from the defined rank
        // names.
        if (args.length == 1) {
            return func_71530_a(args, server.func_71213_z());
        } else if (args.length == 2) {
            return func_175762_a(args, RankManager.ranks.keySet());
        }
        return super.func_184883_a(server, sender, args, pos);
    }
}
