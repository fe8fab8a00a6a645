/*
 * Lets a fixed set of player UUIDs give themselves a preset clan through a chat command, gated by
 * the allowCheatClan config flag. Execution checks, in order, that the sender is a server player,
 * that the flag is on, and that the UUID is in the exclusive list. Players who fail the last check
 * are told they are not him. For a listed UUID, the player's PlayerData is loaded by player name
 * and world name, the clan string picked by that UUID's switch case is written and saved through
 * the shared PlayerDataManager, and the data is then read back. The reloaded clan is compared with
 * the value written, and a green message is sent on a match or a red one otherwise.
 */
package com.alsavia.narutoorigin.coremod;

import com.alsavia.narutoorigin.config.NarutoOriginsConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class CommandIamHim extends CommandBase {

    /**
     * Supplied by the constructor and used for every load and save, so clan changes land in the
     * same store that other commands built on this manager read and write.
     */
    private final PlayerDataManager playerDataManager;

    /**
     * Membership gate for the command: a UUID must appear here before the switch below is reached,
     * and each of the eleven entries has a matching case string in that switch. Adding a player
     * therefore takes both a new entry here and a new case below; a UUID added only here would get
     * the "YOU ARE HIM" message and then fall through to the default branch with no clan change.
     */
    private final List<UUID> exclusiveUUIDs = Arrays.asList(
        UUID.fromString("3345faa8-f8a2-4291-a1e4-0bbce836d6b2"), // King
        UUID.fromString("c01a0e15-0547-4d58-af72-7798d5b3c2b1"), // Monkey
        UUID.fromString("f90524be-b99e-4437-bee3-5be64cfd468f"), // Ghost
        UUID.fromString("3de72243-1223-4543-a7e9-5610116718b6"), // Space
        UUID.fromString("044eaffb-6898-40c7-9fcb-3e34a9fecaa6"), // Tennyson
        UUID.fromString("a1741eeb-3eed-42aa-ad6d-f5d393e7f3c9"), // Slave
        UUID.fromString("dac695a3-0399-4c92-8048-6fcd833056ed"), // Shadow Monarch
        UUID.fromString("fcbcc53e-23ac-4e75-8c46-2b65dfaf975e"), // Ashura
        UUID.fromString("35f10879-918a-488f-abfc-bf4db6c29878"), // Nuvvo
        UUID.fromString("f0216abb-025c-4d59-8871-e2e3a804b977"), // Ant
		UUID.fromString("c6d4cdc3-a9e0-4c57-89ad-aa7340ca547c") // Yuji
    );

    public CommandIamHim(PlayerDataManager playerDataManager) {
        this.playerDataManager = playerDataManager;
    }

    @Override
    public String func_71517_b() {
        return "iamhim";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/iamhim";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws WrongUsageException {
        // Console, command blocks and other non-player senders stop here, before the config flag
        // is read, because the rest of the method needs a player's UUID, world and name.
        if (!(sender instanceof EntityPlayerMP)) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "This command can only be used by players."));
            return;
        }
		    // Server-wide switch: when allowCheatClan is false, no listed player can change clan,
		    // and nobody gets the "not him" reply either.
		    if (!NarutoOriginsConfig.allowCheatClan) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Cheat Clan commands are disabled on this server."));
            return;
        }

        EntityPlayerMP player = (EntityPlayerMP) sender;
        UUID playerUUID = player.func_110124_au();

        // List membership uses UUID equality, so the exact identity matters and the display name
        // does not; a listed player who renames keeps access.
        if (exclusiveUUIDs.contains(playerUUID)) {
            player.func_145747_a(new TextComponentString(TextFormatting.BOLD + "" + TextFormatting.WHITE + "YOU ARE HIM"));

            // PlayerData is keyed by player name together with the current world's name, so the
            // same player can hold a different clan in each world.
            String worldName = player.func_71121_q().func_72912_H().func_76065_j();
            // Loaded once before the switch and then replaced inside each case with a freshly
            // reloaded copy, so the check after saving reads what the manager returns rather than
            // the object that was just edited.
            PlayerData playerData = playerDataManager.getPlayerData(player.func_70005_c_(), worldName);

            // Matches on the UUID's string form; UUID.toString yields lowercase hex with dashes,
            // which is the form the case literals are written in, so an uppercase literal would
            // never match.
            switch (playerUUID.toString()) {
                case "c01a0e15-0547-4d58-af72-7798d5b3c2b1":
				    // Each case checks the config flag again before writing, so a case moved
				    // outside the earlier gate still respects allowCheatClan.
				    if (!NarutoOriginsConfig.allowCheatClan) return;
                    player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Setting your clan to Monkey..."));
                    playerData.setClan("Monkey");
                    // Save, then reload, then compare: for example, if saving Monkey does not
                    // persist, the reload still returns the old clan, "Monkey".equals fails and
                    // the red failure message is sent.
                    playerDataManager.savePlayerData(playerData);
                    playerData = playerDataManager.getPlayerData(player.func_70005_c_(), worldName);
                    // The literal sits on the left of equals, so a reloaded clan of null gives
                    // false and reports failure instead of throwing.
                    if ("Monkey".equals(playerData.getClan())) {
                        player.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Clan successfully set to Monkey."));
                    } else {
                        player.func_145747_a(new TextComponentString(TextFormatting.RED + "Failed to set clan to Monkey."));
                    }
                    break;
                case "f90524be-b99e-4437-bee3-5be64cfd468f":
				    if (!NarutoOriginsConfig.allowCheatClan) return;
                    player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Setting your clan to Ghost..."));
                    // Same write, save, reload and verify sequence as the Monkey case, with Ghost
                    // as both the stored value and the checked value.
                    playerData.setClan("Ghost");
                    playerDataManager.savePlayerData(playerData);
                    playerData = playerDataManager.getPlayerData(player.func_70005_c_(), worldName);
                    if ("Ghost".equals(playerData.getClan())) {
                        player.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Clan successfully set to Ghost."));
                    } else {
                        player.func_145747_a(new TextComponentString(TextFormatting.RED + "Failed to set clan to Ghost."));
                    }
                    break;	
				case "f0216abb-025c-4d59-8871-e2e3a804b977":
				    if (!NarutoOriginsConfig.allowCheatClan) return;
                    player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Setting your clan to Ant..."));
                    // The stored value and the compared literal must stay the same string;
                    // changing only one of them would make every run report failure.
                    playerData.setClan("Ant");
                    playerDataManager.savePlayerData(playerData);
                    playerData = playerDataManager.getPlayerData(player.func_70005_c_(), worldName);
                    if ("Ant".equals(playerData.getClan())) {
                        player.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Clan successfully set to Ant."));
                    } else {
                        player.func_145747_a(new TextComponentString(TextFormatting.RED + "Failed to set clan to Ant."));
                    }
                    break;	
				case "3de72243-1223-4543-a7e9-5610116718b6":
				    if (!NarutoOriginsConfig.allowCheatClan) return;
                    player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Setting your clan to Space..."));
                    // Same pattern; the clan string written here is Space.
                    playerData.setClan("Space");
                    playerDataManager.savePlayerData(playerData);
                    playerData = playerDataManager.getPlayerData(player.func_70005_c_(), worldName);
                    if ("Space".equals(playerData.getClan())) {
                        player.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Clan successfully set to Space."));
                    } else {
                        player.func_145747_a(new TextComponentString(TextFormatting.RED + "Failed to set clan to Space."));
                    }
                    break;		
				case "c6d4cdc3-a9e0-4c57-89ad-aa7340ca547c":
				    if (!NarutoOriginsConfig.allowCheatClan) return;
                    player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Setting your clan to Yuji..."));
                    // Same pattern; Yuji is written and then checked after the reload.
                    playerData.setClan("Yuji");
                    playerDataManager.savePlayerData(playerData);
                    playerData = playerDataManager.getPlayerData(player.func_70005_c_(), worldName);
                    if ("Yuji".equals(playerData.getClan())) {
                        player.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Clan successfully set to Yuji."));
                    } else {
                        player.func_145747_a(new TextComponentString(TextFormatting.RED + "Failed to set clan to Yuji."));
                    }
                    break;	
				case "35f10879-918a-488f-abfc-bf4db6c29878":
				    if (!NarutoOriginsConfig.allowCheatClan) return;
                    // The progress text shows a decorated form, but only the plain string nuvvo is
                    // stored and compared below, so the display text can change freely while the
                    // stored value cannot.
                    player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Setting your clan to nuvvo>-<..."));
                    playerData.setClan("nuvvo");
                    playerDataManager.savePlayerData(playerData);
                    playerData = playerDataManager.getPlayerData(player.func_70005_c_(), worldName);
                    if ("nuvvo".equals(playerData.getClan())) {
                        player.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Clan successfully set to nuvvo."));
                    } else {
                        player.func_145747_a(new TextComponentString(TextFormatting.RED + "Failed to set clan to nuvvo."));
                    }
                    break;
                case "044eaffb-6898-40c7-9fcb-3e34a9fecaa6": // Tennyson
				    if (!NarutoOriginsConfig.allowCheatClan) return;
                    player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Setting your clan to Tennyson..."));
                    // Same pattern; Tennyson is stored.
                    playerData.setClan("Tennyson");
                    playerDataManager.savePlayerData(playerData);
                    playerData = playerDataManager.getPlayerData(player.func_70005_c_(), worldName);
                    if ("Tennyson".equals(playerData.getClan())) {
                        player.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Clan successfully set to Tennyson."));
                    } else {
                        player.func_145747_a(new TextComponentString(TextFormatting.RED + "Failed to set clan to Tennyson."));
                    }
                    break;
                case "fcbcc53e-23ac-4e75-8c46-2b65dfaf975e": // Ashura
				    if (!NarutoOriginsConfig.allowCheatClan) return;
                    player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Setting your clan to Ashura..."));
                    // Same pattern; Ashura is stored.
                    playerData.setClan("Ashura");
                    playerDataManager.savePlayerData(playerData);
                    playerData = playerDataManager.getPlayerData(player.func_70005_c_(), worldName);
                    if ("Ashura".equals(playerData.getClan())) {
                        player.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Clan successfully set to Ashura."));
                    } else {
                        player.func_145747_a(new TextComponentString(TextFormatting.RED + "Failed to set clan to Ashura."));
                    }
                    break;		
                case "3345faa8-f8a2-4291-a1e4-0bbce836d6b2": // King
				    if (!NarutoOriginsConfig.allowCheatClan) return;
                    // Unlike the other progress messages, this one has no trailing ellipsis; it
                    // only affects chat output.
                    player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Setting your clan to King"));
                    playerData.setClan("King");
                    playerDataManager.savePlayerData(playerData);
                    playerData = playerDataManager.getPlayerData(player.func_70005_c_(), worldName);
                    if ("King".equals(playerData.getClan())) {
                        player.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Clan successfully set to King."));
                    } else {
                        player.func_145747_a(new TextComponentString(TextFormatting.RED + "Failed to set clan to King."));
                    }
                    break;
                case "dac695a3-0399-4c92-8048-6fcd833056ed":
				    if (!NarutoOriginsConfig.allowCheatClan) return;
                    player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Setting your clan to Shadow-Monarch..."));
                    // The stored clan uses a hyphen, Shadow-Monarch, while the list comment spells
                    // the name with a space; comparisons use the hyphenated string.
                    playerData.setClan("Shadow-Monarch");
                    playerDataManager.savePlayerData(playerData);
                    playerData = playerDataManager.getPlayerData(player.func_70005_c_(), worldName);
                    if ("Shadow-Monarch".equals(playerData.getClan())) {
                        player.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Clan successfully set to Shadow-Monarch."));
                    } else {
                        player.func_145747_a(new TextComponentString(TextFormatting.RED + "Failed to set clan to Shadow-Monarch."));
                    }
                    break;
                case "a1741eeb-3eed-42aa-ad6d-f5d393e7f3c9": // Slave
				    if (!NarutoOriginsConfig.allowCheatClan) return;
                    player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Setting your clan to Robins-slave..."));
                    // Stored value contains a hyphen and must match the literal in the equality
                    // check below exactly, including case.
                    playerData.setClan("Robins-slave");
                    playerDataManager.savePlayerData(playerData);

                    playerData = playerDataManager.getPlayerData(player.func_70005_c_(), worldName);

                    if ("Robins-slave".equals(playerData.getClan())) {
                        player.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Clan successfully set to Robins-slave."));
                    } else {
                        player.func_145747_a(new TextComponentString(TextFormatting.RED + "Failed to set clan to Robins-slave."));
                    }
                    break;
                // Reached only by a UUID that is in the list without a matching case; the player
                // has already seen "YOU ARE HIM", but nothing is saved.
                default:
                    break;
            }
        } else {
            // The only reply for unlisted players; it is sent only when the sender is a player and
            // the config flag is on.
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "You're not him."));
        }
    }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        // Returns true for every sender, so the sender-type check, the config flag and the UUID
        // list inside execution are the only restrictions.
        return true;
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public List<String> func_71514_a() {
        // The single alias is the same string as the command name.
        return Arrays.asList("iamhim");
    }
    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
        // Offers the literal iamhim for the first argument only and an empty list after it;
        // execution never reads args.
        if (args.length == 1) {
            return Arrays.asList("iamhim");
        }

        return new ArrayList<>();
    }
}
