/*
 * Grants one narutomod advancement to a player who runs the command while wearing the item whose
 * registry name is narutomod:sharinganhelmet in the head slot. The grant is made by issuing the
 * server's own advancement command with the player's name, so its result messages come from that
 * command rather than from here.
 */
package com.alsavia.narutoorigin.coremod;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class CommandNomEvolve extends CommandBase {

    @Override
    public String func_71517_b() {
        return "nomEvolve";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/nomEvolve";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Only player senders proceed, because the check needs an equipment slot and a player name
        // for the grant.
        if (!(sender instanceof EntityPlayer)) {
            sender.func_145747_a(new TextComponentString("This command can only be used by a player."));
            return;
        }

        EntityPlayer player = (EntityPlayer) sender;
        ItemStack helmet = player.func_184582_a(EntityEquipmentSlot.HEAD);

        // Checks that the registry name is non-null before calling toString on it, then compares
        // the full namespaced string, so an item from another mod with the same path does not
        // pass.
        if (helmet != null && helmet.func_77973_b().getRegistryName() != null && helmet.func_77973_b().getRegistryName().toString().equals("narutomod:sharinganhelmet")) {
            player.func_184201_a(EntityEquipmentSlot.HEAD, helmet);
            // The "only" mode grants just this one advancement and none of its parents.
            server.func_71187_D().func_71556_a(server, "/advancement grant " + player.func_70005_c_() + " only narutomod:mangekyosharinganopened");
        } else {
            // Also sent when the head slot holds some other item, not only when it is empty.
            player.func_145747_a(new TextComponentString("You must have a Sharingan equipped to use this command."));
        }
    }

    @Override
    public int func_82362_a() {
        return 0;
    }
}
