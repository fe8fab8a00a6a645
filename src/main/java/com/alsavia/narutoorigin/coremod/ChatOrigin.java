/*
 * Shows a player one rolled origin in chat and lets them claim it. displayOriginSelection reads a
 * result array of at least eight entries and prints a gold header. It then prints one coloured
 * line for each entry that is not its placeholder, a footer, and a green [Claim] button whose
 * click runs /claimOrigin with the given index. claimOriginWithCommands confirms the claim by clan
 * name at once, then has the server run /resetMe and later /makeMeAShinobi as that player, in that
 * order.
 */
package com.alsavia.narutoorigin.coremod;

import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public class ChatOrigin {

    /**
     * Indexes 0 to 7 are read unconditionally, so a shorter array throws
     * ArrayIndexOutOfBoundsException before anything is sent. A null entry throws
     * NullPointerException at its own check, after the earlier lines were already sent.
     */
    public static void displayOriginSelection(EntityPlayerMP player, MinecraftServer server, String[] simulationResult, int index) {
        String clan = simulationResult[0];
        String dojutsu = simulationResult[1];
        String element = simulationResult[2];
        String kkg = simulationResult[3];
        String taijutsu = simulationResult[4];
        String medic = simulationResult[5];
        String tailedBeast = simulationResult[6];
        String senjutsu = simulationResult[7];
        // Entries 8 and 9 are optional and default to their own placeholders, which the checks
        // below hide. A nine-entry array therefore shows a bonus KKG but never a contract.
        String bonusKkg = simulationResult.length > 8 ? simulationResult[8] : "no Bonus KKG";
        String contract = simulationResult.length > 9 ? simulationResult[9] : "no Contract";

        player.func_145747_a(new TextComponentString(TextFormatting.GOLD + "---- Origin Selection ----"));

        // Placeholder checks are exact and case-sensitive, so a value such as "No Clan" is printed
        // as a clan.
        if (!clan.equals("no Clan")) {
            player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Clan: " + TextFormatting.WHITE + clan));
        }
        if (!dojutsu.equals("no Dojutsu")) {
            ITextComponent dojutsuText = new TextComponentString("Dojutsu: ");
            // Only the name is appended as a child component carrying the colour, so the label
            // stays uncoloured. Any dojutsu other than the three exact names is plain white.
            switch (dojutsu) {
                case "Sharingan":
                    dojutsuText.func_150257_a(new TextComponentString(TextFormatting.RED + dojutsu));
                    break;
                case "Byakugan":
                    // The empty string makes this string concatenation, since two TextFormatting
                    // values cannot be added directly.
                    dojutsuText.func_150257_a(new TextComponentString(TextFormatting.WHITE + "" + TextFormatting.BOLD + dojutsu));
                    break;
                case "Rinnegan":
                    dojutsuText.func_150257_a(new TextComponentString(TextFormatting.DARK_PURPLE + dojutsu));
                    break;
                default:
                    dojutsuText.func_150257_a(new TextComponentString(TextFormatting.WHITE + dojutsu));
                    break;
            }
            player.func_145747_a(dojutsuText);
        }
        if (!element.equals("no Element")) {
            ITextComponent elementText = new TextComponentString("Element: ");
            // Matching uses the lowercased value, so "Fire" and "FIRE" both turn red while the
            // original spelling is shown. The placeholder check above is still case-sensitive.
            switch (element.toLowerCase()) {
                case "fire":
                    elementText.func_150257_a(new TextComponentString(TextFormatting.RED + element));
                    break;
                case "wind":
                    elementText.func_150257_a(new TextComponentString(TextFormatting.GREEN + element));
                    break;
                case "lightning":
                    elementText.func_150257_a(new TextComponentString(TextFormatting.YELLOW + element));
                    break;
                case "earth":
                    elementText.func_150257_a(new TextComponentString(TextFormatting.GOLD + element));
                    break;
                case "water":
                    elementText.func_150257_a(new TextComponentString(TextFormatting.BLUE + element));
                    break;
                default:
                    elementText.func_150257_a(new TextComponentString(TextFormatting.WHITE + element));
                    break;
            }
            player.func_145747_a(elementText);
        }
        if (!kkg.equals("no KKG")) {
            player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "KKG: " + TextFormatting.WHITE + kkg));
        }
        if (!bonusKkg.equals("no Bonus KKG")) {
            player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Bonus KKG: " + TextFormatting.WHITE + bonusKkg));
        }
        // Taijutsu and tailed beast are hidden only when empty, so any non-empty text gets a line.
        if (!taijutsu.isEmpty()) {
            player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Taijutsu: " + TextFormatting.WHITE + taijutsu));
        }
        if (!medic.equals("no Medic")) {
            player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Medic: " + TextFormatting.WHITE + medic));
        }
        if (!tailedBeast.isEmpty()) {
            player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Tailed Beast: " + TextFormatting.WHITE + tailedBeast));
        }
        if (!senjutsu.equals("no Senjutsu")) {
            player.func_145747_a(new TextComponentString(TextFormatting.DARK_GREEN + "Senjutsu: " + TextFormatting.WHITE + senjutsu));
        }
        if (!contract.equals("no Contract")) {
            player.func_145747_a(new TextComponentString(TextFormatting.AQUA + "Summoning Contract: " + TextFormatting.WHITE + contract));
        }

        player.func_145747_a(new TextComponentString(TextFormatting.GOLD + "----------------------------"));

        // Clickable claim button that runs the claim command for this selection
        ITextComponent claimButton = new TextComponentString(TextFormatting.GREEN + "[Claim]");
        // Clicking makes the client run "/claimOrigin " plus the index; for example, index 3 sends
        // "/claimOrigin 3".
        claimButton.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/claimOrigin " + index));
        claimButton.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new TextComponentString("Click to Claim your Origin")));

        // Adding the button to the player's chat
        ITextComponent claimMessage = new TextComponentString(TextFormatting.GREEN + " ");
        claimMessage.func_150257_a(claimButton);

        player.func_145747_a(claimMessage);
    }

    /**
     * Sends the confirmation immediately and returns, while the two commands run later on the
     * server thread.
     */
    public static void claimOriginWithCommands(MinecraftServer server, EntityPlayerMP player, String[] claimData, int index) {
        claimOrigin(player, claimData);

        // Both tasks wait on this Timer's own background thread in delay order, then hand their
        // command to the server thread, which runs it in its tick. The last one ends the timer.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The command runs after 100 ms with the player as its sender, not the server.
                server.func_152344_a(() -> server.func_71187_D().func_71556_a(player, "/resetMe"));
            }
        }, 100);

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                server.func_152344_a(() -> server.func_71187_D().func_71556_a(player, "/makeMeAShinobi"));
                // A Timer made with new Timer() runs on a non-daemon thread, which would stay
                // alive without this cancel.
                timer.cancel();
            }
        }, 200);
    }

    /**
     * Confirms the claim to the player by clan name.
     */
    private static void claimOrigin(EntityPlayerMP player, String[] claimData) {
        // The clan is printed as is, even when it is the "no Clan" placeholder. An empty array
        // throws here before any command is scheduled.
        String clan = claimData[0];

        player.func_145747_a(new TextComponentString(TextFormatting.GREEN + "You have claimed the origin: " + clan));
    }
}
