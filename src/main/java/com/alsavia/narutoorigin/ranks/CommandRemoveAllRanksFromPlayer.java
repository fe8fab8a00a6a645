/*
 * A command that wipes all stored ranks for one player and, if that player is online, takes them
 * out of every r_ team so their name shows without rank text. The stored data is handled first and
 * saved only when an entry was actually removed. The scoreboard step then needs the player to be
 * online.
 */
package com.alsavia.narutoorigin.ranks;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class CommandRemoveAllRanksFromPlayer extends CommandBase {

    @Override public String func_71517_b() { return "removeAllRanksFromPlayer"; }

    @Override public String func_71518_a(ICommandSender sender) { return "/removeAllRanksFromPlayer <player>"; }

    @Override public int func_82362_a() { return 2; }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
        if (args.length != 1) {
            sender.func_145747_a(new TextComponentString("Usage: " + func_71518_a(sender)));
            return;
        }

        String playerName = args[0];
        // Stored data is removed even when the player is offline; the offline message below refers
        // only to the scoreboard step.
        // Names are matched ignoring case, as the player lookup below does.
        if (RankManager.playerRanks.keySet().removeIf(name -> name.equalsIgnoreCase(playerName))) {
            RankManager.saveRanks();
        }

        EntityPlayerMP player = server.func_184103_al().func_152612_a(playerName);

        if (player == null) {
            sender.func_145747_a(new TextComponentString("Player '" + playerName + "' is not online or doesn't exist."));
            return;
        }

        Scoreboard scoreboard = player.func_96123_co();

        // The teams are collected into a list before any removal, so the team collection is not
        // changed during the stream.
        List<ScorePlayerTeam> teamsToRemove = scoreboard.func_96525_g().stream()
                .filter(team -> team.func_96661_b().startsWith("r_") && team.func_96670_d().contains(player.func_70005_c_()))
                .collect(Collectors.toList());

        // Only the player's membership ends; the teams themselves stay on the scoreboard with
        // their text.
        for (ScorePlayerTeam team : teamsToRemove) {
            scoreboard.func_96512_b(player.func_70005_c_(), team);
        }

        player.refreshDisplayName();

        sender.func_145747_a(new TextComponentString("All ranks removed from player " + playerName + "."));
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        // The single argument completes from func_71213_z.
        if (args.length == 1) {
            return func_71530_a(args, server.func_71213_z());
        }
        return super.func_184883_a(server, sender, args, pos);
    }
}
