/*
 * Provides an operator command that calls resetSimulations on the CommandSimulate instance passed
 * to the constructor, using the player name given as the first argument. The name is never matched
 * against connected players. Tab completion offers the server's player names, but only for that
 * first argument.
 */
package com.alsavia.narutoorigin.coremod;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class CommandResetSimulations extends CommandBase {

    /**
     * The same CommandSimulate object the caller built. resetSimulations is invoked on it
     * directly, not on a copy.
     */
    private final CommandSimulate simulateCommand;

    public CommandResetSimulations(CommandSimulate simulateCommand) {
        this.simulateCommand = simulateCommand;
    }

    @Override
    public String func_71517_b() { // getName()
        return "resetSimulations";
    }

    @Override
    public String func_71518_a(ICommandSender sender) { // getUsage(ICommandSender)
        return "/resetSimulations <playername>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws WrongUsageException { // execute(MinecraftServer, ICommandSender, String[])
        if (args.length < 1) {
            throw new WrongUsageException("Usage: /resetSimulations <playername>");
        }

        // Only the first argument is used and any extra ones are ignored. The name is passed on
        // exactly as typed, whether or not that player is online.
        String playerName = args[0];

        // Reset the simulations for the player
        simulateCommand.resetSimulations(playerName);

        // The confirmation is sent whenever resetSimulations returns normally, with no check of
        // what the call changed.
        sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Simulations for player " + playerName + " have been reset."));
    }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) { // checkPermission(MinecraftServer, ICommandSender)
        // Both permission paths use level 2. This override asks the sender directly through
        // canUseCommand, and getRequiredPermissionLevel below reports the same level.
        return sender.func_70003_b(2, this.func_71517_b()); // canUseCommand(int, String)
    }

    @Override
    public int func_82362_a() { // getRequiredPermissionLevel()
        return 2; // Requires operator permission level
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) { // getTabCompletions(MinecraftServer, ICommandSender, String[], BlockPos)
        if (args.length == 1) {
            // Names are suggested only while the first argument is being typed. Later positions
            // fall back to the base behaviour.
            return func_71530_a(args, server.func_71213_z()); // getListOfStringsMatchingLastWord(String[], String...)
        }
        return super.func_184883_a(server, sender, args, targetPos);
    }
}
