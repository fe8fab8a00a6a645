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
 * Lets any player look up the clan of another online player.
 */
public class CommandCheckClan extends CommandBase {
    private final PlayerDataManager playerDataManager;

    public CommandCheckClan(PlayerDataManager playerDataManager) {
        this.playerDataManager = playerDataManager;
    }

    @Override
    public String func_71517_b() {
        return "checkClan";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/checkClan <playerName>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
        // Arguments after the first are ignored.
        if (args.length < 1) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Usage: /checkClan <playerName>"));
            return;
        }

        String targetPlayerName = args[0];
        EntityPlayerMP targetPlayer = server.func_184103_al().func_152612_a(targetPlayerName); // Verwendung von func_152612_a, um den Spieler nach Namen zu finden

        if (targetPlayer == null) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Player not found."));
            return;
        }

        // Hole die Spieldaten und den Clan
        String worldName = targetPlayer.func_71121_q().func_72912_H().func_76065_j(); // Zugriff auf den Weltnamen
        // Looks up data by the found player's name, in the target's current world.
        PlayerData playerData = playerDataManager.getPlayerData(targetPlayer.func_70005_c_(), worldName);
        String clan = playerData.getClan();

        // String concatenation prints a null clan as "null" and an empty clan as blank.
        sender.func_145747_a(new TextComponentString(TextFormatting.GOLD + "Player " + targetPlayerName + " is from clan: " + TextFormatting.WHITE + clan));
    }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        // Returning true lets every sender run the command, whatever the permission level below.
        return true; //Erlaubt Spielern auf Servern, ohne OP-Rechte den Befehl auszuführen
    }

    @Override
    public int func_82362_a() {
        return 0; //Berechtigungsniveau auf 0 gesetzt, um dies für alle Spieler verfügbar zu machen
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
        if (args.length == 1) {
            return func_71530_a(args, server.func_71213_z()); // Spielername Vorschläge basierend auf Teileingabe machen
        }
        return Collections.emptyList();
    }

    @Override
    public boolean func_82358_a(String[] args, int index) {
        // Only the first argument position is marked as a player name.
        return index == 0; //Nur das erste Argument ist ein Spielername
    }
}
