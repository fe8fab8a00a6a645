/*
 * A command that any sender may run, which rewrites the integer "color" NBT tag on the item in the
 * executing player's main hand. Checks run in a fixed order. The sender must be a player, and the
 * stack must be non-empty and already carry a color tag. Only then is exactly one six-character
 * argument parsed as hex.
 */
package com.alsavia.narutoorigin.coremod;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class CommandChangeMySusanooColorBridalia extends CommandBase {

    @Override
    public String func_71517_b() {
        return "changeMySusanooColor";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/changeMySusanooColor <HEX-Color>";
    }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        // Erlaubt dem Befehl, von Spielern und der Konsole verwendet zu werden (OP nicht erforderlich)
        return true;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        if (!(sender instanceof EntityPlayer)) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Only players can execute this command!"));
            return;
        }

        EntityPlayer player = (EntityPlayer) sender;
        ItemStack stack = player.func_184614_ca(); // Item in der Haupt-Hand

        if (stack.func_190926_b()) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "You are not a MS/EMS"));
            return;
        }

        // The color key must already exist, so the command changes existing colors but never adds
        // one.
        if (!stack.func_77942_o() || !stack.func_77978_p().func_74764_b("color")) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "This Item isnt a MS/EMS or has no Susanoo color!"));
            return;
        }

        // The length check runs before parsing, so six hex digits give a value from 0 to 0xFFFFFF;
        // for example "3A7BD5" parses to 3832789.
        if (args.length != 1 || args[0].length() != 6) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "Please enter a valid 6-digit HEX color without the #"));
            return;
        }

        try {
            int color = Integer.parseInt(args[0], 16); // Validierung der HEX-Farbe
            // The value is written into the compound returned by func_77978_p; nothing else is
            // stored back and no confirmation is sent.
            NBTTagCompound nbt = stack.func_77978_p();
            nbt.func_74768_a("color", color); // Farbe überschreiben
        } catch (NumberFormatException e) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "Invalid HEX color!"));
        }
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
        if (args.length == 1) {
        // Fixed sample colors, returned as they are and not filtered by what has been typed.
        return Arrays.asList("FF0000", "00FF00", "0000FF", "FFFF00", "FF00FF", "00FFFF", "3A7BD5"); // HEX-Beispiele
        }
        return super.func_184883_a(server, sender, args, targetPos);
    }
}
