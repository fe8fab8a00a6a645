package com.alsavia.narutoorigin.coremod;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.UserListBansEntry;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Operator toggle for permadeath, together with the death and server-tick handlers it relies on.
 * State is static, shared by every instance, and kept only in memory.
 */
public class PermaDeath extends CommandBase {
    /**
     * This becomes true only when the 600-tick countdown finishes.
     */
    public static boolean permadeathEnabled = false; // Tracks if permadeath is enabled
    /**
     * Blocks a second "on" while a countdown is still pending.
     */
    private static boolean countdownActive = false; // Prevents re-running countdown
    /**
     * Counts the countdowns started, so the steps of one that "off" stopped stay no-ops after a
     * later "on".
     */
    private static int countdownNumber = 0;

    @Override
    public String func_71517_b() {
        return "permadeath";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/permadeath <on|off>";
    }

    @Override
    public int func_82362_a() {
        return 2; // Only operators can use this command
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
        if (args.length != 1) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Usage: " + func_71518_a(sender)));
            return;
        }

        if ("on".equalsIgnoreCase(args[0])) {
            if (countdownActive || permadeathEnabled) {
                sender.func_145747_a(new TextComponentString(TextFormatting.RED + "PermaDeath is already active or the countdown is running."));
                return;
            }

            // At 20 ticks per second, 400 ticks is 20 s, matching "10 seconds" left. 540 ticks is
            // 27 s for "3 seconds". 600 ticks activates at 30 s.
            countdownActive = true;
            int countdown = ++countdownNumber;

            // Countdown announcements, scheduled in ticks (20 ticks per second)
            server.func_184103_al().func_148539_a(new TextComponentString(TextFormatting.YELLOW + "***** PERMADEATH in 30 seconds *****"));
                scheduleTask(() -> {
                // Every step checks the flag and its own countdown again, so "off" during the
                // countdown turns the remaining steps into no-ops.
                if (countdownActive && countdown == countdownNumber) {
                    server.func_184103_al().func_148539_a(new TextComponentString(TextFormatting.GOLD + "***** PERMADEATH in 10 seconds *****"));
                }
            }, 400);
                scheduleTask(() -> {
                if (countdownActive && countdown == countdownNumber) {
                    server.func_184103_al().func_148539_a(new TextComponentString(TextFormatting.RED + "***** PERMADEATH in 3 seconds *****"));
                }
            }, 540);

                scheduleTask(() -> {
                if (countdownActive && countdown == countdownNumber) {
                    server.func_184103_al().func_148539_a(new TextComponentString(TextFormatting.RED + "" + TextFormatting.BOLD + "***** PERMADEATH ACTIVATED *****"));
                    permadeathEnabled = true;
                    // keepInventory is switched off only on activation. "off" always sets it to
                    // true, whatever it was before.
                    server.func_71187_D().func_71556_a(server, "gamerule keepInventory false");
                    countdownActive = false; // Reset state after activation
                }
            }, 600);
        } else if ("off".equalsIgnoreCase(args[0])) {
            // Clearing this flag makes any pending countdown steps do nothing.
            countdownActive = false; // Stop the countdown if disabling permadeath
            permadeathEnabled = false;

            // Enable keepInventory
            server.func_71187_D().func_71556_a(server, "gamerule keepInventory true");

            server.func_184103_al().func_148539_a(new TextComponentString(TextFormatting.GREEN + "PermaDeath disabled."));
        } else {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Usage: " + func_71518_a(sender)));
        }
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
        if (args.length == 1) {
            return func_71530_a(args, new String[]{"on", "off"});
        }
        return super.func_184883_a(server, sender, args, targetPos);
    }

    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof EntityPlayerMP)) return;

        EntityPlayerMP player = (EntityPlayerMP) event.getEntity();

        // Only process on the server side
        if (player.field_70170_p.field_72995_K) return;

        // Deaths are ignored until the countdown has completed.
        if (!permadeathEnabled) return;

        MinecraftServer server = player.func_184102_h();
        if (server != null) {
            try {
                // Execute removeOrigin immediately
                server.func_71187_D().func_71556_a(server, "removeOrigin " + player.func_70005_c_());
            } catch (Exception e) {
                System.err.println("Error executing /removeOrigin: " + e.getMessage());
                e.printStackTrace();
            }

            // Schedule resetSimulations after 9 ticks
                scheduleTask(() -> {
                try {
                    server.func_71187_D().func_71556_a(server, "resetSimulations " + player.func_70005_c_());
                } catch (Exception e) {
                    System.err.println("Error executing /resetSimulations: " + e.getMessage());
                    e.printStackTrace();
                }
            }, 9); // Execute after 9 ticks

            // Schedule the ban 10 ticks after death
                scheduleTask(() -> {
                // The ban entry also expires on its own 5000 ms after it is created. The scheduled
                // unban removes it in any case.
                long banDurationMs = 5000L; // 5 seconds
                Date now = new Date();
                Date expireDate = new Date(now.getTime() + banDurationMs);

                // Ban the player
                UserListBansEntry banEntry = new UserListBansEntry(
                        player.func_146103_bH(),
                        now,
                        "PermaDeath",
                        expireDate,
                        "Temporary ban due to permadeath reset"
                );
                server.func_184103_al().func_152608_h().func_152687_a(banEntry);

                // Notify and disconnect the player
                player.field_71135_a.func_194028_b(new TextComponentString(TextFormatting.RED +
                        "PermaDeath: You are temporarily banned for 5 seconds. Please rejoin later."));
            }, 10); // Execute after 10 ticks

            // Wipe player data and advancements 10 ticks after the kick, once the server has saved
            // the disconnected player's files, while the ban still keeps the player out
                scheduleTask(() -> {
                wipePlayerDataAndAdvancements(server, player.func_70005_c_());
            }, 20); // Execute after 20 ticks

            // Schedule unban 110 ticks after death
                scheduleTask(() -> {
                server.func_184103_al().func_152608_h().func_152684_c(player.func_146103_bH());
            }, 110); // Execute after 110 ticks
        }
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Each task is counted down once per tick. A task scheduled with N ticks runs on the Nth
        // tick after it was added. A value of 0 or less runs on the next tick.
        if (event.phase == TickEvent.Phase.START) {
            synchronized (tickTasks) {
                Iterator<TickTask> iter = tickTasks.iterator();
                while (iter.hasNext()) {
                    TickTask tickTask = iter.next();
                    tickTask.ticksRemaining--;
                    if (tickTask.ticksRemaining <= 0) {
                        // A failing task is logged and still removed, so it cannot block other
                        // tasks or run again.
                        try {
                            // Tasks run while the list is being iterated, so a task must not
                            // schedule another one.
                            tickTask.task.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        iter.remove(); // Remove task after execution
                    }
                }
            }
        }
    }

    // Helper method to wipe player data and advancements
    private void wipePlayerDataAndAdvancements(MinecraftServer server, String playerName) {
        // Uses the dimension 0 save directory. Files are named by the player's UUID, as <uuid>.dat
        // and <uuid>.json.
        File worldDir = server.func_71218_a(0).func_72860_G().func_75765_b();
        File playerDataDir = new File(worldDir, "playerdata");
        GameProfile profile = server.func_152358_ax().func_152655_a(playerName);
        // If the name is not in the profile cache, no file is deleted.
        if (profile != null) {
            // Delete player data file
            File playerFile = new File(playerDataDir, profile.getId().toString() + ".dat");
            // A failed delete is silently ignored; only successful deletes are logged.
            if (playerFile.exists() && playerFile.delete()) {
                System.out.println("Deleted player data file: " + playerFile.getAbsolutePath());
            }

            // Delete advancements file
            File advancementsDir = new File(worldDir, "advancements");
            File advancementFile = new File(advancementsDir, profile.getId().toString() + ".json");
            if (advancementFile.exists() && advancementFile.delete()) {
                System.out.println("Deleted advancement file: " + advancementFile.getAbsolutePath());
            }
        }
    }
        
    // List to manage tick-based tasks
     private static final List<TickTask> tickTasks = new ArrayList<>();

     // Schedule a task to run after a certain number of ticks
     private static void scheduleTask(Runnable task, int ticks) {
         synchronized (tickTasks) {
             tickTasks.add(new TickTask(task, ticks));
         }
     }

    // Inner class to represent tick-based tasks
    private static class TickTask {
        Runnable task;
        int ticksRemaining;

        TickTask(Runnable task, int ticksRemaining) {
            this.task = task;
            this.ticksRemaining = ticksRemaining;
        }
    }
}
