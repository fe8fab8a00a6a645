/*
 * Reports the battle XP of an online player, read from the instance returned by
 * BattleXpTrackerBridalia.get(). The target is found by name through the server's player list. A
 * wrong argument count, an unknown name or a null tracker each send a plain message and stop.
 */
package com.alsavia.narutoorigin.coremod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class CommandCheckNinjaXp extends CommandBase {

    @Override
    public String func_71517_b() {
        return "checkNinjaXp";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/checkNinjaXp <player> - Displays the Ninja XP (Battle XP) of the specified player.";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
        if (args.length != 1) {
            sender.func_145747_a(new TextComponentString("Usage: /checkNinjaXp <player>"));
            return;
        }

        String playerName = args[0];
        EntityPlayer targetPlayer = server.func_184103_al().func_152612_a(playerName);

        if (targetPlayer == null) {
            sender.func_145747_a(new TextComponentString("Player '" + playerName + "' not found."));
            return;
        }

        BattleXpTrackerBridalia tracker = BattleXpTrackerBridalia.get();
        if (tracker == null) {
            sender.func_145747_a(new TextComponentString("BattleXpTrackerBridalia not initialized."));
            return;
        }

        // Printed with Java's default double formatting, so a value of 12 shows as "has 12.0 Ninja
        // XP".
        double ninjaXp = tracker.getBattleXp(targetPlayer);
        sender.func_145747_a(new TextComponentString("Player '" + playerName + "' has " + ninjaXp + " Ninja XP"));
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
        // Only the first argument gets suggestions, taken from server.func_71213_z().
        if (args.length == 1) {
            return func_71530_a(args, server.func_71213_z());
        }
        return new ArrayList<>();
    }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        // Permission is checked by calling func_70003_b on the sender with level 2 and this
        // command's name.
        return sender.func_70003_b(2, this.func_71517_b());
    }
}
