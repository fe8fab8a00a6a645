/*
 * Picks a random clan from a fixed list and saves it to a player's PlayerData, either for the
 * sender or for a named online player. The caller must pass a level-2 check on this command's name
 * first; a console sender must then give a player name, since it has no data of its own. The
 * target's data is loaded by player name and world name, overwritten, saved through the shared
 * PlayerDataManager, and the result is announced to the target, and also to the sender when the
 * sender is someone else.
 */
package com.alsavia.narutoorigin.coremod;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class CommandRerollClan extends CommandBase {

    private final PlayerDataManager playerDataManager;

    /**
     * Holds 29 names; the reroll draws uniformly by index, so adding or removing a name here
     * directly changes the odds for every clan.
     */
    static final String[] clans = {
		"Uchiha", "Uzumaki", "Hyuga", "Kaguya", "Otsutsuki", 
		"Namikaze", "Senju", "Yamanaka", "Haruno", "Aburame", 
		"Hatake", "Sarutobi", "Chinoike", "Akimichi", "Inuzuka", 
		"Nara", "Orochimaru", "Kakei", "Amagiri", "Hoshigaki", 
		"Izuno", "Rai", "Kurama", "Shirogane",	"Yuki", "Terumi", 
		"Kamikaze", "Kazesuna", "Hozuki"
	};

    public CommandRerollClan(PlayerDataManager playerDataManager) {
        this.playerDataManager = playerDataManager;
    }

    @Override
    public String func_71517_b() {
        return "rerollClan";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/rerollClan [playerName]";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
        // Permission is checked before any lookup, so a sender without access gets the same
        // refusal whatever the arguments are.
        if (!sender.func_70003_b(2, func_71517_b())) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "You do not have permission to execute this command."));
            return;
        }

        EntityPlayerMP targetPlayer;

        if (args.length < 1) {
            // Default to sender if no player is specified
            if (!(sender instanceof EntityPlayerMP)) {
                sender.func_145747_a(new TextComponentString(TextFormatting.RED + "You must specify a player name when using this command from the console."));
                return;
            }
            targetPlayer = (EntityPlayerMP) sender;
        } else {
            // Specified player
            String targetPlayerName = args[0];
            // Looks the name up among players currently on the server; an offline player cannot be
            // targeted, even if saved data exists for that name.
            targetPlayer = server.func_184103_al().func_152612_a(targetPlayerName);
            if (targetPlayer == null) {
                sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Player not found."));
                return;
            }
        }

        // Uses the target's world, not the sender's, so an operator in another world changes the
        // target's data for the world the target is in.
        String worldName = targetPlayer.func_71121_q().func_72912_H().func_76065_j();
        PlayerData playerData = playerDataManager.getPlayerData(targetPlayer.func_70005_c_(), worldName);

        Random random = new Random();
        // nextInt(29) returns 0 to 28; for example, 0 gives Uchiha and 28 gives Hozuki. The
        // current clan is not excluded, so a reroll can return the same clan.
        String newClan = clans[random.nextInt(clans.length)];

        playerData.setClan(newClan);
        playerDataManager.savePlayerData(playerData);

        // Send message to the target player
        targetPlayer.func_145747_a(new TextComponentString(TextFormatting.GOLD + "Your clan has been rerolled to: " + TextFormatting.WHITE + newClan));

        // If sender is different from the target player, notify the sender as well
        if (sender != targetPlayer) {
            sender.func_145747_a(new TextComponentString(TextFormatting.GOLD + "Player " + targetPlayer.func_70005_c_() + "'s clan has been rerolled to: " + TextFormatting.WHITE + newClan));
        }
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
        if (args.length == 1) {
            // Completes only the first argument, taking candidates from the list the server
            // supplies, and offers nothing after it.
            return func_71530_a(args, server.func_71213_z());
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public boolean func_82358_a(String[] args, int index) {
        // Flags only argument position 0, the position that holds the target player's name during
        // execution.
        return index == 0;
    }
}
