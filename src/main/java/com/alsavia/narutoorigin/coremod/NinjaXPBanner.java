/*
 * Watches every command event and handles /ninjaxp when a player sends it, according to a static
 * mode string that the nested AllowNinjaXpCommand sets. Mode "true" lets the command run
 * untouched. Mode "ban" broadcasts a cheater notice, adds a ban entry, disconnects the player and
 * cancels the command. Any other mode cancels it with a warning. The mode is shared by all
 * instances and starts as "false" each time the class loads.
 */
package com.alsavia.narutoorigin.coremod;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.UserListBansEntry;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class NinjaXPBanner {

    /**
     * Only setNinjaXpMode writes this field, and every /ninjaxp event reads it; the "false"
     * default blocks the command until an operator changes the mode.
     */
    private static String ninjaXpMode = "false";

    /**
     * Accepts any string without checking it; AllowNinjaXpCommand lowercases the argument and
     * filters it to the three known modes before calling this.
     */
    public static void setNinjaXpMode(String mode) {
        ninjaXpMode = mode;
    }

    @SubscribeEvent
    public void onCommandUsed(CommandEvent event) {
        String commandName = event.getCommand().func_71517_b();

        // The name match ignores case, so "/NINJAXP" is handled too.
        if (commandName.equalsIgnoreCase("ninjaxp")) {
            EntityPlayerMP player = event.getSender() instanceof EntityPlayerMP
                    ? (EntityPlayerMP) event.getSender()
                    : null;

            // Senders that are not players, such as the console, return here, so their command
            // runs in every mode.
            if (player == null) return;

            String[] args = event.getParameters();
            // The argument only appears in messages; a call with no arguments shows "unknown".
            String value = args.length > 0 ? args[0] : "unknown";

            MinecraftServer server = player.func_184102_h();
            if (server == null) return;

            // Returning without cancelling lets the original command execute normally.
            if (ninjaXpMode.equals("true")) {
                return;
            }

            if (ninjaXpMode.equals("ban")) {
                TextComponentString broadcastMessage = new TextComponentString(
                        TextFormatting.RED + "" + TextFormatting.BOLD + "CHEATER! " + player.func_70005_c_() +
                                " used /ninjaxp trying to give themselves " + value + " ninja XP! They have been banned."
                );

                for (EntityPlayerMP onlinePlayer : server.func_184103_al().func_181057_v()) {
                    onlinePlayer.func_145747_a(broadcastMessage);
                }

                player.func_145747_a(new TextComponentString(TextFormatting.RED + "You have been banned for using /ninjaxp with value: " + value));

                // The expiry date is null, so the entry carries no end date; its source is
                // recorded as "System".
                server.func_184103_al().func_152608_h().func_152687_a(new UserListBansEntry(
                        player.func_146103_bH(), new Date(), "System", null,
                        "Using /ninjaxp to cheat " + value + " ninja XP"
                ));

                player.field_71135_a.func_194028_b(new TextComponentString(TextFormatting.RED +
                        "You have been banned for using /ninjaxp to cheat " + value + " ninja XP."));

                // Cancelling keeps the command itself from running after the ban.
                event.setCanceled(true);
            } else if (ninjaXpMode.equals("false")) {
                player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Command /ninjaxp is not allowed on this server."));
                event.setCanceled(true);
            } else {
                player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Command /ninjaxp is not allowed on this server."));
                event.setCanceled(true);
            }
        }
    }

    public static class AllowNinjaXpCommand extends CommandBase {
        @Override
        public String func_71517_b() {
            return "allowNinjaXp";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/allowNinjaXp <true|ban|false>";
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
            if (args.length == 0) {
                sender.func_145747_a(new TextComponentString("Usage: /allowNinjaXp <true|ban|false>"));
                return;
            }

            // Lowercasing first means "BAN" or "True" are accepted and stored as "ban" or "true".
            String newMode = args[0].toLowerCase();
            if (newMode.equals("true") || newMode.equals("ban") || newMode.equals("false")) {
                setNinjaXpMode(newMode);
                sender.func_145747_a(new TextComponentString("Ninja XP command mode set to: " + newMode));
            } else {
                sender.func_145747_a(new TextComponentString("Invalid mode. Valid modes are: true, ban, false."));
            }
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
            // Only the first argument gets the three mode suggestions; later positions get an
            // empty list.
            if (args.length == 1) {
                return func_175762_a(args, Arrays.asList("true", "ban", "false"));
            }
            return Collections.emptyList();
        }
    }
}
