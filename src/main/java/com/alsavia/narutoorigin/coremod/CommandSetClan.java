package com.alsavia.narutoorigin.coremod;

import java.util.Collections;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

/**
 * Operator command that sets a player's clan in PlayerData for the world the player is in, saves
 * it, and tells both sides.
 */
public class CommandSetClan extends CommandBase {

    private final PlayerDataManager playerDataManager;

    /**
     * Used only for tab completion. execute stores whatever clan text it is given.
     */
    private final String[] clans = {
        "Uchiha", "Uzumaki", "Hyuga", "Kaguya", "Otsutsuki",
        "Namikaze", "Senju", "Yamanaka", "Haruno", "Aburame",
        "Hatake", "Sarutobi", "Chinoike", "Akimichi", "Inuzuka",
        "Nara", "Orochimaru", "Kakei", "Amagiri", "Hoshigaki",
        "Izuno", "Rai", "Kurama", "Shirogane", "Yuki", "Terumi",
        "Kamikaze", "Kazesuna", "Monkey", "Ghost", "Space",
        "Tennyson", "Morrows-slave", "Yuji", "Hozuki", "Malamut", "Crooked_Crown"
    };

    public CommandSetClan(PlayerDataManager playerDataManager) {
        this.playerDataManager = playerDataManager;
    }

    @Override
    public String func_71517_b() { // Uses func_71517_b() to return the command name
        return "setClan";
    }

    @Override
    public String func_71518_a(ICommandSender sender) { // Uses func_71518_a() to return the usage
        return "/setClan <playerName> <clanName>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) { // Uses func_184881_a() for command execution
        // Only players with op level 2 may use this command
        if (!(sender instanceof EntityPlayerMP) || !sender.func_70003_b(2, func_71517_b())) { // Uses func_70003_b() to check op level
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "You do not have permission to execute this command."));
            return;
        }

        // Only args[1] becomes the clan, so a clan name cannot contain spaces and extra words are
        // dropped.
        if (args.length < 2) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Usage: /setClan <playerName> <clanName>"));
            return;
        }

        String targetPlayerName = args[0];
        String newClan = args[1];

        // Get the target player
        EntityPlayerMP targetPlayer = server.func_184103_al().func_152612_a(targetPlayerName); // Uses func_184103_al() and func_152612_a()
        // Only online players can be looked up, because the world name for the data key comes from
        // the live entity.
        if (targetPlayer == null) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Player not found."));
            return;
        }

        // Retrieve the target player's world
        String worldName = targetPlayer.func_71121_q().func_72912_H().func_76065_j(); // Uses func_71121_q() and getWorldName()

        // Retrieve the target player's data
        PlayerData playerData = playerDataManager.getPlayerData(targetPlayer.func_70005_c_(), worldName);

        // Set the new clan
        playerData.setClan(newClan);

        // Save the player data
        playerDataManager.savePlayerData(playerData);

        // Notify the target player
        targetPlayer.func_145747_a(new TextComponentString(TextFormatting.GOLD + "Your clan has been set to: " + TextFormatting.WHITE + newClan));

        // Notify the sender as well
        sender.func_145747_a(new TextComponentString(TextFormatting.GOLD + "Player " + targetPlayerName + "'s clan has been set to: " + TextFormatting.WHITE + newClan));
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) { // Uses func_184883_a() for tab completion
        if (args.length == 1) {
            return func_71530_a(args, server.func_71213_z()); // Uses func_71213_z() and func_71530_a()
        } else if (args.length == 2) {
            // Completion offers the list above with its exact spelling and case.
            return func_71530_a(args, clans);
        }
        // There is nothing to offer past the clan argument.
        return Collections.emptyList();
    }

    @Override
    public boolean func_82358_a(String[] args, int index) { // Uses func_82358_a() to determine if the index can be username
        // Marks only the first argument as a player name for the command handler, e.g. so a
        // selector there is treated as a player.
        return index == 0; // Only the first argument is a username
    }
}
