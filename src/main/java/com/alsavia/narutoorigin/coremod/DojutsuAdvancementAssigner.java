/*
 * Grants one advancement per recognised Dojutsu in a player's saved data by running an advancement
 * grant command through the server's command manager with the server as sender. The data is looked
 * up by player name and world name; Ketsuryugan also hands over a helmet item tagged with the
 * owner's UUID and a display name. Unknown values produce a red chat message instead.
 */
package com.alsavia.narutoorigin.coremod;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class DojutsuAdvancementAssigner {

    private final PlayerDataManager playerDataManager;
    private final MinecraftServer server;

    public DojutsuAdvancementAssigner(PlayerDataManager playerDataManager, MinecraftServer server) {
        this.playerDataManager = playerDataManager;
        this.server = server;
    }

    /**
     * Assigns the appropriate Dojutsu advancement and gives specific items to a player based on their Dojutsu data.
     *
     * @param player The player to assign the Dojutsu advancement and give items to.
     */
    public void assignDojutsuAdvancement(EntityPlayerMP player) {
        String playerName = player.func_70005_c_();
        String worldName = player.func_71121_q().func_72912_H().func_76065_j();
        PlayerData playerData = playerDataManager.getPlayerData(playerName, worldName);

        String dojutsu = playerData.getDojutsu();
        // The sentinel check is exact while the switch lowercases, so "Sharingan" and "SHARINGAN"
        // both match but "No Dojutsu" falls through to the unknown-type message.
        if (dojutsu == null || dojutsu.equals("no Dojutsu") || dojutsu.isEmpty()) {
            return;
        }

        if (server == null) {
            return;
        }

        // Ketsuryugan also grants an owner-bound item
        switch (dojutsu.toLowerCase()) {
            case "sharingan":
                // The "only" form grants just the named advancement, not its parents or children.
                server.func_71187_D().func_71556_a(server, "advancement grant " + playerName + " only narutomod:sharinganopened");
                break;

            case "byakugan":
                server.func_71187_D().func_71556_a(server, "advancement grant " + playerName + " only narutomod:byakuganopened");
                break;

            case "rinnegan":
                server.func_71187_D().func_71556_a(server, "advancement grant " + playerName + " only narutomod:rinneganawakened");
                break;

            case "ketsuryugan": {
				server.func_71187_D().func_71556_a(server, "advancement grant " + playerName + " only ahznbcursemarkaddon:ketsuryuganopened");
				giveKetsuItemWithOwnerNBT(player, "ahznbcursemarkaddon:ketsuryuganoffhelmet", "Ketsuryugan");
				break;
            }

            default:
                player.func_145747_a(new TextComponentString(TextFormatting.RED + "Unknown Dojutsu type: " + dojutsu));
                return;
        }
    }

    /**
     * Writes the owner as two longs, player_idMost and player_idLeast, and merges a white-and-red
     * display name into any existing display compound; for a player named P and dojutsuName
     * Ketsuryugan the name reads "P's Ketsuryugan", with the final colour code resetting
     * formatting.
     */
    private void giveKetsuItemWithOwnerNBT(EntityPlayerMP player, String itemId, String dojutsuName) {
        Item item = Item.func_111206_d(itemId);
        if (item == null) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "Unknown item id: " + itemId));
            return;
        }

        ItemStack stack = new ItemStack(item, 1);

        // Build stable owner UUID from player
        UUID uuid = player.func_110124_au();

        // Merge into existing NBT or create a new one
        NBTTagCompound nbt = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();

        // Store owner UUID in 64-bit halves
        nbt.func_74772_a("player_idLeast", uuid.getLeastSignificantBits());
        nbt.func_74772_a("player_idMost", uuid.getMostSignificantBits());

        // Set a custom name showing the owner
        NBTTagCompound display = nbt.func_150297_b("display", 10) ? nbt.func_74775_l("display") : new NBTTagCompound();
        String name = "§f" + player.func_70005_c_() + "'s §c" + dojutsuName + "§r";
        display.func_74778_a("Name", name);
        nbt.func_74782_a("display", display);

        stack.func_77982_d(nbt);

        // When the inventory cannot take the stack, it is dropped at the player's position with no
        // vertical offset.
        if (!player.func_191521_c(stack)) {
            player.func_70099_a(stack, 0.0F);
        }
    }


}
