package com.alsavia.narutoorigin.coremod;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

/**
 * Lets a player stash their main, offhand and armor inventory in a per-player NBT file under the
 * world save directory and then empties it. The file's existence allows only one reset until
 * restorePlayerInventory reads the file back and deletes it.
 */
public class CommandResetMe extends CommandBase {

    private final PlayerDataManager playerDataManager;

    public CommandResetMe(PlayerDataManager playerDataManager) {
        this.playerDataManager = playerDataManager;
    }

    @Override
    public String func_71517_b() { // getName()
        return "resetMe";
    }

    @Override
    public String func_71518_a(ICommandSender sender) { // getUsage(ICommandSender)
        return "/resetMe";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException { // execute(MinecraftServer, ICommandSender, String[])
        // Only a player has an inventory to save, so console and command block senders are
        // refused.
        if (!(sender instanceof EntityPlayerMP)) {
            throw new CommandException("This command can only be executed by a player.");
        }

        EntityPlayerMP player = (EntityPlayerMP) sender;
        String playerName = player.func_70005_c_();

        // Define the save directory as a sibling to data, playerdata, etc.
        File saveDirectory = new File(player.func_71121_q().func_72860_G().func_75765_b(), "playerInvDataDoNotDelete");

        // Attempt to create the directory if it doesn't exist
        if (!saveDirectory.exists()) {
            if (!saveDirectory.mkdirs()) { // Attempt to create the directory and any necessary but nonexistent parent directories
                throw new CommandException("Failed to create inventory storage directory.");
            }
            System.out.println("Directory 'playerInvDataDoNotDelete' has been created.");
        }

        // The path is keyed by the player's name, and restorePlayerInventory must build exactly
        // the same path to find it.
        File inventoryFile = new File(saveDirectory, playerName + "_inventory.dat");

        // Check if a file already exists, indicating a previous reset
        if (inventoryFile.exists()) {
            // This file is the only once-only marker. Restoring deletes it, which allows another
            // reset afterwards.
            throw new CommandException("You have already reset your inventory and cannot do so again.");
        }

        // Save the player's current inventory to the NBT file
        savePlayerInventoryToNBT(player, inventoryFile);

        // Clear the player's inventory
        player.field_71071_by.func_174888_l(); // clear()

    }

    /**
     * Writes only non-empty stacks, each tagged with its slot. A write error removes the unfinished
     * file and is thrown, so execute stops before it clears the inventory.
     */
    private void savePlayerInventoryToNBT(EntityPlayerMP player, File inventoryFile) throws CommandException {
        NBTTagList nbtTagList = new NBTTagList();
        for (int i = 0; i < player.field_71071_by.field_70462_a.size(); ++i) { // mainInventory
            ItemStack stack = player.field_71071_by.field_70462_a.get(i);
            if (!stack.func_190926_b()) { // isEmpty()
                NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.func_74768_a("Slot", i); // setInteger(String, int)
                stack.func_77955_b(itemTag); // writeToNBT(NBTTagCompound)
                nbtTagList.func_74742_a(itemTag); // appendTag(NBTBase)
            }
        }

        // The offhand stack goes with the main stacks as Slot 150, since clear() empties it too.
        ItemStack offhand = player.field_71071_by.field_184439_c.get(0); // offHandInventory
        if (!offhand.func_190926_b()) { // isEmpty()
            NBTTagCompound itemTag = new NBTTagCompound();
            itemTag.func_74768_a("Slot", 150); // setInteger(String, int)
            nbtTagList.func_74742_a(offhand.func_77955_b(itemTag)); // appendTag(writeToNBT(NBTTagCompound))
        }

        // Repeat for armor inventory
        NBTTagList armorTagList = new NBTTagList();
        // Armor slots are stored 100 higher, so armor index 0 becomes Slot 100 and index 3 becomes
        // Slot 103. Main inventory indices stay below that.
        for (int i = 0; i < player.field_71071_by.field_70460_b.size(); ++i) { // armorInventory
            ItemStack stack = player.field_71071_by.field_70460_b.get(i);
            if (!stack.func_190926_b()) { // isEmpty()
                NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.func_74768_a("Slot", i + 100); // Offset armor slots to be separate from main inventory
                stack.func_77955_b(itemTag); // writeToNBT(NBTTagCompound)
                armorTagList.func_74742_a(itemTag); // appendTag(NBTBase)
            }
        }

        // The root compound holds two lists, "Inventory" and "Armor", and restorePlayerInventory
        // reads both names back.
        NBTTagCompound inventoryData = new NBTTagCompound();
        inventoryData.func_74782_a("Inventory", nbtTagList); // setTag(String, NBTBase)
        inventoryData.func_74782_a("Armor", armorTagList);

        // Write the inventory data to the file using try-with-resources for automatic resource management
        try (FileOutputStream fos = new FileOutputStream(inventoryFile)) {
            // The data is written gzip-compressed, so it must be read back with readCompressed.
            CompressedStreamTools.func_74799_a(inventoryData, fos); // writeCompressed(NBTTagCompound, OutputStream)
        } catch (IOException e) {
            e.printStackTrace();
            inventoryFile.delete();
            throw new CommandException("Failed to save your inventory.");
        }
    }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) { // checkPermission(MinecraftServer, ICommandSender)
        return true; // Allow all players to use this command
    }

    @Override
    public int func_82362_a() { // getRequiredPermissionLevel()
        return 0; // Any permission level
    }

    // Method to restore player's inventory
    public static void restorePlayerInventory(EntityPlayerMP player) {
        // Define the save directory
        File saveDirectory = new File(player.func_71121_q().func_72860_G().func_75765_b(), "playerInvDataDoNotDelete");

        // Locate the player's inventory file
        File inventoryFile = new File(saveDirectory, player.func_70005_c_() + "_inventory.dat");

        // With no file there is nothing to restore, and nothing on disk changes.
        if (!inventoryFile.exists()) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "No inventory found to restore."));
            return;
        }

        // Read the inventory data from the file using try-with-resources
        try (FileInputStream fis = new FileInputStream(inventoryFile)) {
            NBTTagCompound inventoryData = CompressedStreamTools.func_74796_a(fis); // readCompressed(InputStream)

            // Restore main inventory
            NBTTagList nbtTagList = inventoryData.func_150295_c("Inventory", 10); // getTagList(String, int)
            // The stored Slot tag is not read here. Every stack goes to the first free place, and
            // what does not fit is dropped at the player's feet.
            for (int i = 0; i < nbtTagList.func_74745_c(); ++i) { // tagCount()
                NBTTagCompound itemTag = nbtTagList.func_150305_b(i); // getCompoundTagAt(int)
                ItemStack stack = new ItemStack(itemTag); // new ItemStack from NBT
                if (!player.field_71071_by.func_70441_a(stack)) { // addItemStackToInventory(ItemStack)
                    player.func_71019_a(stack, false); // dropItem(ItemStack, boolean)
                }
            }

            // Restore armor inventory
            NBTTagList armorTagList = inventoryData.func_150295_c("Armor", 10); // getTagList(String, int)
            // The list type 10 asks for compound tags. A missing key gives an empty list, so the
            // loop simply does nothing. Each piece goes back to its armor slot (Slot - 100) when that
            // is free, else to the main inventory like the stacks above.
            for (int i = 0; i < armorTagList.func_74745_c(); ++i) { // tagCount()
                NBTTagCompound itemTag = armorTagList.func_150305_b(i); // getCompoundTagAt(int)
                ItemStack stack = new ItemStack(itemTag); // new ItemStack from NBT
                int armorSlot = itemTag.func_74762_e("Slot") - 100; // getInteger(String)
                if (player.field_71071_by.field_70460_b.get(armorSlot).func_190926_b()) { // isEmpty()
                    player.field_71071_by.field_70460_b.set(armorSlot, stack);
                } else if (!player.field_71071_by.func_70441_a(stack)) { // addItemStackToInventory(ItemStack)
                    player.func_71019_a(stack, false); // dropItem(ItemStack, boolean)
                }
            }

            // Delete the inventory file after restoration
            if (!inventoryFile.delete()) { // delete()
                // At this point the items have already been added. A file that stays behind keeps
                // blocking resetMe and would be read again on the next restore.
                player.func_145747_a(new TextComponentString(TextFormatting.RED + "Failed to delete the inventory file after restoring."));
            }
        } catch (IOException e) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "Failed to restore your inventory."));
            e.printStackTrace();
        }
    }
}
