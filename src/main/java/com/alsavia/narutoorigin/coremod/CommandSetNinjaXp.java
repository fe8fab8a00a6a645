/*
 * Handles an operator command that takes a player name and a number, looks up that online player
 * and passes the number to PlayerTracker.addBattleXp. It then reports the amount to both the
 * sender and the target. A wrong argument count, an unparsable number or an unknown player each
 * end with a message to the sender, and nothing is passed on in those cases.
 */
package com.alsavia.narutoorigin.coremod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.narutomod.PlayerTracker;

public class CommandSetNinjaXp extends CommandBase {

    @Override
    public String func_71517_b() { // getName()
        return "setNinjaXp";
    }

    @Override
    public String func_71518_a(ICommandSender sender) { // getUsage(ICommandSender)
        return "/setNinjaXp <player> <xp> - Sets the Ninja XP (Battle XP) of the specified player.";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) { // execute(MinecraftServer, ICommandSender, String[])
        // Exactly two arguments are required, so one or three arguments both print the usage line.
        if (args.length != 2) {
            sender.func_145747_a(new TextComponentString("Usage: /setNinjaXp <player> <xp>")); // sendMessage(ITextComponent)
            return;
        }

        String playerName = args[0];
        double amount;

        try {
            // parseDouble accepts forms such as "250", "12.5" or "1e3" (giving 1000.0) and trims
            // surrounding whitespace. Text like "ten" throws and is reported in the catch below,
            // while negative values pass through unchanged.
            amount = Double.parseDouble(args[1]);
        } catch (NumberFormatException e) {
            sender.func_145747_a(new TextComponentString("Invalid XP value. Please enter a valid number.")); // sendMessage(ITextComponent)
            return;
        }

        // The lookup covers connected players only, so an offline name lands in the not-found
        // branch.
        EntityPlayerMP targetPlayer = server.func_184103_al().func_152612_a(playerName); // getPlayerList(), getPlayerByUsername(String)
        if (targetPlayer == null) {
            sender.func_145747_a(new TextComponentString("Player '" + playerName + "' not found.")); // sendMessage(ITextComponent)
            return;
        }

        // Add the given amount to the player's battle XP using the PlayerTracker method
        PlayerTracker.addBattleXp(targetPlayer, amount);
        // Both messages print the parsed double rather than the typed text, so an input of "250"
        // shows as "250.0".
        sender.func_145747_a(new TextComponentString("Set Ninja XP for player '" + playerName + "' to " + amount + ".")); // sendMessage(ITextComponent)
        targetPlayer.func_145747_a(new TextComponentString("Your Ninja XP has been set to " + amount + " by an admin.")); // sendMessage(ITextComponent)
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) { // getTabCompletions(MinecraftServer, ICommandSender, String[], BlockPos)
        if (args.length == 1) {
            return func_71530_a(args, server.func_71213_z()); // getListOfStringsMatchingLastWord(String[], String...)
        }
        // A fresh empty list is returned for every position after the first, so nothing is
        // suggested for the XP value.
        return new ArrayList<>();
    }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) { // checkPermission(MinecraftServer, ICommandSender)
        // Only checkPermission is overridden in this class. The level-2 check is made against the
        // command's own name.
        return sender.func_70003_b(2, func_71517_b()); // canUseCommand(int, String)
    }
}
