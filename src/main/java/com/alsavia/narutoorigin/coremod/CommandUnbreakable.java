/*
 * Registers a server command that sets the "Unbreakable" boolean in item tag data, either on the
 * player's held item or, with the argument all, on every non-empty stack in the main inventory and
 * armor slots. Execution rejects non-player senders, then checks permission, then branches on the
 * argument count; tab completion offers only "all" for the first argument.
 */
package com.alsavia.narutoorigin.coremod;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class CommandUnbreakable extends CommandBase {

    @Override
    public String func_71517_b() {
        return "unbreakable";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/unbreakable [all]";
    }

    @Override
    public List<String> func_71514_a() {
        return Collections.singletonList("unbreakable");
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Both rejections return early, so nothing changes unless the sender is a player with
        // permission; a console sender gets the "Only players" reply before any permission check.
        if (!(sender instanceof EntityPlayerMP)) {
            sender.func_145747_a(new TextComponentString("Only players can use this command!"));
            return;
        }

        EntityPlayerMP player = (EntityPlayerMP) sender;

        if (!this.func_184882_a(server, sender)) {
            sender.func_145747_a(new TextComponentString("You do not have permission to use this command!"));
            return;
        }

        if (args.length == 0) {
            // Unbreakable for the item in hand
            ItemStack itemInHand = player.func_184614_ca();
            // An empty hand stack is reported and left alone rather than given a tag.
            if (itemInHand.func_190926_b()) {
                player.func_145747_a(new TextComponentString("You are not holding any item!"));
                return;
            }
            makeItemUnbreakable(itemInHand);
            player.func_145747_a(new TextComponentString("Item in your hand is now unbreakable!"));
        } else if (args.length == 1 && args[0].equalsIgnoreCase("all")) {
            // Unbreakable for all items in inventory and armor slots
            for (ItemStack stack : player.field_71071_by.field_70462_a) {
                // Both loops skip empty stacks, so only real items gain a tag; "all" is matched
                // case-insensitively, so ALL also works.
                if (!stack.func_190926_b()) {
                    makeItemUnbreakable(stack);
                }
            }
            for (ItemStack stack : player.field_71071_by.field_70460_b) {
                if (!stack.func_190926_b()) {
                    makeItemUnbreakable(stack);
                }
            }
            player.func_145747_a(new TextComponentString("All items in your inventory and armor slots are now unbreakable!"));
        } else {
            // Any other input, including extra arguments after all, gets this usage message
            // instead of an exception.
            player.func_145747_a(new TextComponentString("Invalid usage. Use /unbreakable or /unbreakable all."));
        }
    }

    /**
     * Creates an empty compound when the stack has none so the boolean write has somewhere to go;
     * existing tags are kept and only the Unbreakable key is set or overwritten.
     */
    private void makeItemUnbreakable(ItemStack stack) {
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }
        stack.func_77978_p().func_74757_a("Unbreakable", true);
    }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        // Ensure only operators with permission level 2+ can use
        return sender.func_70003_b(2, this.func_71517_b());
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        // For input like "/unbreakable a" the helper matches the partial word against "all"; later
        // arguments get no suggestions.
        if (args.length == 1) {
            return func_71530_a(args, new String[]{"all"});
        }
        return Collections.emptyList();
    }
}
