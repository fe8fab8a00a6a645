/*
 * Reports to an operator an estimate of a named online player's chakra regeneration per second.
 * The target is resolved by name, its PlayerData is fetched from the manager by player name and
 * world name, and its chakra pathway is checked to exist. Any failing step sends a red message and
 * stops. The rate itself is computed from a fixed per-tick base and the stored clan, not read from
 * the pathway.
 */
package com.alsavia.narutoorigin.coremod;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.narutomod.Chakra;

public class CommandShowChakraRegenBridalia extends CommandBase {

    /**
     * Source of the clan value. It is only read in this class, never saved.
     */
    private final PlayerDataManager playerDataManager;

    public CommandShowChakraRegenBridalia(PlayerDataManager playerDataManager) {
        this.playerDataManager = playerDataManager;
    }

    @Override
    public String func_71517_b() { // getName()
        return "showChakraRegen";
    }

    @Override
    public String func_71518_a(ICommandSender sender) { // getUsage(ICommandSender)
        return "/showChakraRegen <player>";
    }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) { // checkPermission(MinecraftServer, ICommandSender)
        // Level-2 check against the command's own name. getRequiredPermissionLevel is left to the
        // base class.
        return sender.func_70003_b(2, this.func_71517_b()); // canUseCommand(int, String)
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) { // execute(MinecraftServer, ICommandSender, String[])
        // Exactly one argument, the player name, is required. No arguments or several print the
        // usage line.
        if (args.length != 1) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Usage: /showChakraRegen <player>")); // sendMessage(ITextComponent)
            return;
        }

        String playerName = args[0];

        // Get the player entity
        EntityPlayerMP targetPlayer = server.func_184103_al().func_152612_a(playerName); // getPlayerList(), getPlayerByUsername(String)
        // Only connected players are found, since the lookup goes through the server's player
        // list.
        if (targetPlayer == null) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Player not found: " + playerName)); // sendMessage(ITextComponent)
            return;
        }

        // Retrieve the player's data
        PlayerData playerData = playerDataManager.getPlayerData(targetPlayer.func_70005_c_(), targetPlayer.func_71121_q().func_72912_H().func_76065_j()); // getName(), getWorldName()
        // Guards against a manager that returns null. The message names the player as it was typed
        // in the command.
        if (playerData == null) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Player data not available for: " + playerName)); // sendMessage(ITextComponent)
            return;
        }

        // Retrieve the player's pathway
        Chakra.Pathway pathway = Chakra.pathway(targetPlayer);
        // The pathway object is not used beyond this check. A player whose pathway is missing
        // therefore gets no rate, even though the rate computed below does not depend on it.
        if (pathway == null) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Chakra pathway not initialized for player: " + playerName)); // sendMessage(ITextComponent)
            return;
        }

        // Base regeneration rate
        double baseRegenRate = 0.006; // Default regeneration rate

        // Adjust for clan
        double effectiveRegenRate = baseRegenRate;

        // Apply clan-specific adjustments
        String clan = playerData.getClan(); // Retrieve clan from PlayerData
        // The clan match ignores case, and a null clan simply fails the test. Worked numbers: a
        // Ghost player gets 0.006 × 5 = 0.03 per tick, times 20 ticks = 0.6, shown as "0.600 per
        // second". Any other clan stays at 0.006 × 20 = 0.12, shown as "0.120 per second".
        if ("Ghost".equalsIgnoreCase(clan)) {
            effectiveRegenRate *= 5;
        }

        // Convert regeneration rate to per second (20 ticks per second)
        double regenPerSecond = effectiveRegenRate * 20.0;

        // Send the chakra regeneration rate to the sender
        sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Player " + playerName + "'s Chakra Regeneration Rate: " +
                TextFormatting.AQUA + String.format("%.3f per second", regenPerSecond))); // sendMessage(ITextComponent)
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) { // getTabCompletions(MinecraftServer, ICommandSender, String[], BlockPos)
        // Player names are offered for the first argument only. Other positions defer to the base
        // class.
        if (args.length == 1) {
            return func_71530_a(args, server.func_71213_z()); // getListOfStringsMatchingLastWord(String[], String...)
        }
        return super.func_184883_a(server, sender, args, targetPos);
    }
}
