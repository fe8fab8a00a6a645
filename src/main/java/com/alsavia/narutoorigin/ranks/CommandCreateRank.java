/*
 * A command that defines a rank from a name, a colour and a position, stores it in
 * RankManager.ranks and saves. The colour must be one of the sixteen names in COLORS, and the
 * position must be prefix or suffix. Both are case-normalised before they are checked, so "red"
 * and "Prefix" are accepted.
 */
package com.alsavia.narutoorigin.ranks;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class CommandCreateRank extends CommandBase {

    /**
     * updateScoreboardTeam later passes these upper-case names to TextFormatting.func_96300_b, and
     * they also serve as tab completions for the second argument.
     */
    private static final List<String> COLORS = Arrays.asList(
            "BLACK", "DARK_BLUE", "DARK_GREEN", "DARK_AQUA", "DARK_RED", "DARK_PURPLE", "GOLD", "GRAY", 
            "DARK_GRAY", "BLUE", "GREEN", "AQUA", "RED", "LIGHT_PURPLE", "YELLOW", "WHITE"
    );

    @Override
    public String func_71517_b() {
        return "createRank";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/createRank <name> <color> <prefix|suffix>";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
        if (args.length != 3) {
            sender.func_145747_a(new TextComponentString("Usage: /createRank <name> <color> <prefix|suffix>"));
            return;
        }

        String rankName = args[0];
        String color = args[1].toUpperCase();
        // Lower-casing means the stored position is always exactly "prefix" or "suffix" once the
        // check below passes.
        String position = args[2].toLowerCase();

        if (!position.equals("prefix") && !position.equals("suffix")) {
            sender.func_145747_a(new TextComponentString("Position must be either 'prefix' or 'suffix'."));
            return;
        }

        if (!COLORS.contains(color)) {
            sender.func_145747_a(new TextComponentString("This color does not exist!"));
            return;
        }

        // put silently replaces a rank with the same exact-case name; players already holding it
        // keep their slot but show the new colour the next time their team is rebuilt.
        RankBridalia rank = new RankBridalia(rankName, color, position);
        RankManager.ranks.put(rankName, rank);
        RankManager.saveRanks();

        sender.func_145747_a(new TextComponentString("Rank " + rankName + " created successfully."));
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        if (args.length == 2) {
            return func_175762_a(args, COLORS);
        } else if (args.length == 3) {
            return func_175762_a(args, Arrays.asList("prefix", "suffix"));
        }
        return super.func_184883_a(server, sender, args, pos);
    }
}
