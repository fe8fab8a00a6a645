/*
 * Gives a player the items configured for their clan. giveClanItems finds the clan through the
 * injected PlayerDataManager, using the player's name and current world name. It then reads a
 * semicolon-separated entry from NarutoOriginsConfig.clanItems, keyed by the lowercased clan. Each
 * part of that entry is parsed into an item stack with optional quantity, meta and NBT, and added
 * to the player's inventory. The command method takes one player-name argument and calls
 * giveClanItems; problems with single entries are reported to the target player, not to the
 * command sender.
 */
package com.alsavia.narutoorigin.coremod;

import com.alsavia.narutoorigin.config.NarutoOriginsConfig;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class ClanItemGiver extends CommandBase {

    /**
     * Supplied once in the constructor; giveClanItems uses it and the PlayerData it returns
     * without any null check.
     */
    private final PlayerDataManager playerDataManager;

    // Constructor to inject PlayerDataManager
    public ClanItemGiver(PlayerDataManager playerDataManager) {
        this.playerDataManager = playerDataManager;
    }

    public void giveClanItems(EntityPlayerMP player, MinecraftServer server) {
        String playerName = player.func_70005_c_();
        String worldName = player.func_71121_q().func_72912_H().func_76065_j(); // Current world name

        // Get player data including clan using the injected PlayerDataManager
        PlayerData playerData = this.playerDataManager.getPlayerData(playerName, worldName);
        String clan = playerData.getClan();

        // A null or empty clan stops here, before the config lookup, so no items are given.
        if (clan == null || clan.isEmpty()) {
            player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "You're not in a clan >-<"));
            return;
        }

        // Config keys must be lowercase, because a clan stored as "Uzumaki" is looked up as
        // "uzumaki".
        String commands = NarutoOriginsConfig.clanItems.get(clan.toLowerCase());
        if (commands == null || commands.isEmpty()) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "No clan items selected"));
            return;
        }

        // Command format: itemID amount data nbt;itemID amount data nbt;...
        String[] commandArray = commands.split(";");

        // Each entry is handled on its own: a bad item id or a full inventory skips only that
        // entry. Blank segments, such as those from ";;" or a trailing ";", are skipped.
        for (String cmd : commandArray) {
            cmd = cmd.trim();
            if (cmd.isEmpty()) continue;

            String[] parts = cmd.split(" ");
            
            String itemId = parts[0].trim();
            int quantity = 1;
            int meta = 0;
            // Marks where NBT tokens begin. "minecraft:stone 4 2 {...}" gives quantity 4, meta 2
            // and NBT from index 3. "minecraft:stone 4 {...}" fails on the meta parse, so meta
            // stays 0 and NBT starts at index 2. "minecraft:stone {...}" fails on the quantity
            // parse, so quantity stays 1, meta is never tried and NBT starts at index 1.
            int nbtStartIndex = 2; // Start of NBT data if provided

            if (parts.length >= 2) {
                try {
                    quantity = Integer.parseInt(parts[1].trim());
                    if (parts.length >= 3) {
                        try {
                            meta = Integer.parseInt(parts[2].trim());
                            nbtStartIndex = 3;
                        } catch (NumberFormatException e) {
                            nbtStartIndex = 2;
                        }
                    }
                } catch (NumberFormatException e) {
                    nbtStartIndex = 1;
                }
            }

            // A null result is reported to the player and the entry is skipped, so the stack is
            // never built from a null item.
            Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(itemId));
            if (item == null) {
                player.func_145747_a(new TextComponentString(TextFormatting.RED + "Invalid item ID: " + itemId));
                continue;
            }

            ItemStack itemStack = new ItemStack(item, quantity, meta);

            if (parts.length > nbtStartIndex) {
                StringBuilder nbtBuilder = new StringBuilder();
                // Joins the remaining tokens with single spaces, because the space split above
                // breaks NBT that contains spaces into pieces.
                for (int i = nbtStartIndex; i < parts.length; i++) {
                    nbtBuilder.append(parts[i]).append(" ");
                }
                String nbtString = nbtBuilder.toString().trim();

                // matches() needs the whole string to match, so only the exact inputs {Type:snake}
                // and {Type:enma} get their value quoted. Any other NBT is passed on unchanged.
                if (nbtString.matches("\\{Type:snake\\}")) {
                    nbtString = "{Type:\"snake\"}";
                } else if (nbtString.matches("\\{Type:enma\\}")) {
                    nbtString = "{Type:\"enma\"}";
                }

                // Echoes the NBT to the player for every entry that has NBT, whether it parses or
                // not.
                player.func_145747_a(new TextComponentString(TextFormatting.GRAY + "NBT raw input: " + nbtString));

                // If parsing throws NBTException, the stack is still given, just without the tag.
                try {
                    NBTTagCompound tag = JsonToNBT.func_180713_a(nbtString);
                    itemStack.func_77982_d(tag);
                } catch (NBTException e) {
                    player.func_145747_a(new TextComponentString(TextFormatting.RED + "Invalid NBT data: " + nbtString));
                }
            }

            // A false result only sends a message; the stack is not dropped or retried here.
            boolean added = player.field_71071_by.func_70441_a(itemStack);
            if (!added) {
                player.func_145747_a(new TextComponentString(TextFormatting.RED + "Inventory full, could not add: " + itemId));
            }
        }
    }


    @Override
    public String func_71517_b() {
        return "giveClanItems";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/giveClanItems <playerName>";
    }

    @Override
    public int func_82362_a() {
        // Level 2, so only senders with that permission level may run it.
        return 2; // Op permissions required
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // The green success message goes to the sender even when giveClanItems reported no clan,
        // no config entry or failed entries.
        if (args.length == 1) {
            EntityPlayerMP player = server.func_184103_al().func_152612_a(args[0]);
            if (player != null) {
                giveClanItems(player, server);
                sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Clan items have been given to " + args[0] + "!"));
            } else {
                sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Player not found: " + args[0]));
            }
        } else {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Usage: /giveClanItems <playerName>"));
        }
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        // Suggestions are offered only for the first argument, built by func_71530_a from
        // server.func_71213_z(); otherwise the list is empty.
        if (args.length == 1) {
            return func_71530_a(args, server.func_71213_z());
        }
        return new ArrayList<>();
    }
}
