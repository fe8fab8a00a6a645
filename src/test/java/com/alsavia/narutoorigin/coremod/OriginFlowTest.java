/*
 * Follows an origin through its life. /simulate rolls up to three numbered cards, and /claimOrigin
 * stores one in PlayerData and later sets the player up with an inventory stash, advancements,
 * items and effects. /resetMe and /removeOrigin stash and return the inventory, and console
 * commands reset rolls or delete the origin. Tests read cards through roll and val and stored data
 * through the manager's map and the data file, and they use wait 1000 before checking the delayed
 * setup.
 */
package com.alsavia.narutoorigin.coremod;

import static org.junit.Assert.*;

import com.alsavia.narutoorigin.NarutoOriginMod;
import com.alsavia.narutoorigin.ServerTestBase;
import com.alsavia.narutoorigin.config.NarutoOriginsConfig;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.junit.Test;

public class OriginFlowTest extends ServerTestBase {
    /**
     * The player data file written by the manager; comparing it before and after a command shows
     * whether anything was stored.
     */
    private static final String DATA = "NarutoOrigins/playerData.json";
    /**
     * Lists the tailed beasts still free to roll; a claimed beast must leave this list.
     */
    private static final String BEASTS = "world/NarutoOrigins/TailedBeastAvailable.json";

    private static void join(String n) {
        play("join " + n);
        // Drains the login messages so that the next read starts with a command's own output.
        received(n);
    }

    /** One /simulate; what the player received, formatting codes removed. */
    private static String roll(String n) {
        play(n + " /simulate");
        return received(n).replaceAll("§.", "");
    }

    private static String val(String card, String key) {
        // Multiline anchors match a single card line of the form "Key: value"; a key missing from
        // the card, or an empty card, gives null.
        Matcher m = Pattern.compile("(?m)^" + key + ": (.*)$").matcher(card);
        return m.find() ? m.group(1) : null;
    }

    private static PlayerData data(String n) {
        // Map keys join the player name and world with a colon, so Ann in world is Ann:world; null
        // means no record was saved.
        return NarutoOriginMod.playerDataManager.getPlayerDataMap().get(n + ":world");
    }

    private static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), "UTF-8");
    }

    private static String inv(String n) {
        EntityPlayerMP p = player(n);
        // Joins the three inventory lists with spaces; later assertions show the last two are
        // armor and offhand.
        return p.field_71071_by.field_70462_a + " " + p.field_71071_by.field_70460_b + " " + p.field_71071_by.field_184439_c;
    }

    @Test
    public void simulateShowsUpToThreeCards() {
        join("Ann");
        for (int i = 1; i <= 3; i++) {
            String card = roll("Ann");
            assertTrue(card, card.startsWith("---- Origin Selection ----\nClan: ")
                    && card.endsWith("\n----------------------------\n [Claim] (/claimOrigin " + i + ")"));
        }
        // A fourth /simulate is refused and reports the limit of three.
        assertEquals("You have used all 3 of your simulations.", roll("Ann"));
    }

    @Test
    public void rollsFollowTheirRules() {
        join("Shape");
        Map<String, String> eyes = new HashMap<>();
        eyes.put("Uchiha", "Sharingan");
        eyes.put("Hyuga", "Byakugan");
        eyes.put("Otsutsuki", "Rinnegan");
        eyes.put("Chinoike", "Ketsuryugan");
        List<String> clans = Arrays.asList(CommandRerollClan.clans);
        // Rolls 300 fresh single cards. Each clan must be in the clan list, and the Dojutsu line
        // must match the clan's eye or be absent for clans not in the map. A Bonus KKG may only
        // appear next to a different KKG.
        for (int i = 0; i < 300; i++) {
            play("/resetSimulations Shape");
            String card = roll("Shape"), kkg = val(card, "KKG"), bonus = val(card, "Bonus KKG");
            assertTrue(card, clans.contains(val(card, "Clan")));
            assertEquals(card, eyes.get(val(card, "Clan")), val(card, "Dojutsu"));
            assertTrue(card, bonus == null || kkg != null && !bonus.equals(kkg));
        }
    }

    @Test
    public void claimStoresTheRollStashesAndSetsUp() throws IOException {
        join("Cla");
        play("hold Cla minecraft:stick 5");
        String card = roll("Cla"), clan = val(card, "Clan");
        // Rolls a second card, so claiming number 1 must take the first card and not the latest
        // one.
        roll("Cla");
        // the commands of the claim run on the server thread, here the one playing the lines
        List<Thread> threads = new ArrayList<>();
        MinecraftForge.EVENT_BUS.register(new Object() {
            @SubscribeEvent
            public void onCommand(CommandEvent event) {
                threads.add(Thread.currentThread());
            }
        });
        play("Cla /claimOrigin 1");
        assertEquals("§aYou have claimed the origin: " + clan, received("Cla"));
        assertTrue(data("Cla").hasClaimedOrigin());
        assertEquals(clan, data("Cla").getClan());
        assertEquals(val(card, "Element"), data("Cla").getElement());
        play("wait 1000");
        assertFalse(inv("Cla").contains("stick"));
        assertTrue(new File("world/playerInvDataDoNotDelete/Cla_inventory.dat").exists());
        assertTrue(received("Cla").endsWith("Clan advancement granted successfully."));
        // Every CommandEvent seen during the claim and its delayed setup came from the test
        // thread.
        assertEquals(Collections.nCopies(threads.size(), Thread.currentThread()), threads);
        // a claimed player can neither roll nor claim again
        String json = read(DATA);
        play("Cla /claimOrigin 1", "Cla /simulate");
        // Claiming used up the cards, so number 1 is gone, and /simulate is refused for a claimed
        // player.
        assertEquals("§cYou have no simulated origin number 1.\n§cYou have already claimed an origin.", received("Cla"));
        assertEquals(json, read(DATA));
    }

    @Test
    public void makeMeAShinobiSetsUpTheClaimedOriginOnce() throws IOException {
        // a broken list of the players already granted their clan does not stop the start
        Files.write(Paths.get("world/Clan/specialPlayerList.json"), "[\"Shin\"".getBytes("UTF-8"));
        // The restart makes the server read the broken file, and the test passes only if startup
        // and later setup still go through.
        restart();
        join("Shin");
        play("Shin /simulate", "Shin /claimOrigin 1");
        // a known origin, stored before the timer runs /makeMeAShinobi
        synchronized (server.func_71187_D()) {
            PlayerData d = data("Shin");
            d.setClan("Uchiha");
            d.setDojutsu("Sharingan");
            d.setKkg("Ice, Lava");
            d.setMedic("Medic");
            d.setSenjutsu("Toad");
            d.setContract("Snake");
        }
        play("wait 1000");
        EntityPlayerMP p = player("Shin");
        // The expected advancements trace the stored fields: clan Uchiha, Sharingan, one each for
        // Ice and Lava in the KKG list, and Medic.
        assertEquals(Arrays.asList("narutoorigin:clan/uchiha", "narutomod:sharinganopened", "narutomod:hyoton_acquired",
                "narutomod:yooton_acquired", "narutomod:achievementmedicalgenin"), p.func_192039_O().getCompleted());
        // Contract Snake and Senjutsu Toad become the first two main slots, each with a lower-case
        // Type tag.
        assertTrue(inv("Shin"), inv("Shin").startsWith("[1x narutomod:summoning_contract {Type:\"snake\"}, 1x narutomod:senjutsu {Type:\"toad\"}, minecraft:air"));
        assertEquals("[minecraft:strength x1 (40), minecraft:fire_resistance x1 (40)]", p.getActivePotionEffects().toString());
        received("Shin");
        play("Shin /makeMeAShinobi");
        // Setup runs once per claim, so a second call finds nothing left to set up.
        assertEquals("§cYou have no newly claimed origin to set up.", received("Shin"));
    }

    @Test
    public void claimRefusesBadIndexes() {
        join("Bad");
        play("Bad /claimOrigin", "Bad /claimOrigin x", "Bad /claimOrigin 1");
        // A missing, a non-numeric and an unrolled index each get their own message, in the order
        // the commands ran.
        assertEquals("§cUsage: /claimOrigin <number>\n§cInvalid origin number: x\n§cYou have no simulated origin number 1.", received("Bad"));
        roll("Bad");
        play("Bad /claimOrigin 2", "Bad /claimOrigin 0");
        assertEquals("§cYou have no simulated origin number 2.\n§cYou have no simulated origin number 0.", received("Bad"));
        // Failed claims create no record.
        assertNull(data("Bad"));
        // Failed claims also use up no roll, so the next card is number 2.
        assertTrue(roll("Bad").endsWith("(/claimOrigin 2)"));
    }

    @Test
    public void claimKeepsTheBonusKkgAndTakesTheBeast() throws IOException {
        join("Kkg");
        String card = "";
        // Rerolls up to 500 times until a card has both a Bonus KKG and a Tailed Beast; val
        // returns null on the empty starting card, so the loop always runs at least once.
        for (int i = 0; i < 500 && (val(card, "Bonus KKG") == null || val(card, "Tailed Beast") == null); i++) {
            play("/resetSimulations Kkg");
            card = roll("Kkg");
        }
        // The quotes match the beast as a whole JSON string in the beast file, not as part of a
        // longer name.
        String kkg = val(card, "KKG"), bonus = val(card, "Bonus KKG"), beast = "\"" + val(card, "Tailed Beast") + "\"";
        assertTrue(read(BEASTS).contains(beast));
        play("Kkg /claimOrigin 1", "wait 1000");
        // The stored KKG is the card's KKG and bonus, joined by a comma and a space.
        assertEquals(kkg + ", " + bonus, data("Kkg").getKkg());
        assertEquals(beast, "\"" + data("Kkg").getTailedBeast() + "\"");
        assertFalse(read(BEASTS).contains(beast));
        List<String> done = player("Kkg").func_192039_O().getCompleted();
        for (String k : new String[] {kkg, bonus}) {
            // Each KKG must map, by its lower-cased name, to an advancement the player now has.
            assertTrue(done + k, done.contains(NarutoOriginsConfig.kkgMappings.get(k.toLowerCase()).advancementId));
        }
    }

    @Test
    public void resetMeStashesOnceAndRemoveOriginGivesItBack() throws IOException {
        join("Inv");
        // a stash that cannot be written (a file where its folder goes) keeps the items
        File dir = new File("world/playerInvDataDoNotDelete"), aside = new File("world/aside");
        dir.mkdirs();
        // mkdirs first ensures there is a folder to move aside before a plain file takes its name.
        assertTrue(dir.renameTo(aside) && dir.createNewFile());
        play("hold Inv minecraft:stick 5", "Inv /resetMe");
        assertEquals("§cFailed to save your inventory.", received("Inv"));
        assertTrue(inv("Inv"), inv("Inv").contains("5x minecraft:stick"));
        // Puts the real folder back so that the next /resetMe can write its stash.
        assertTrue(dir.delete() && aside.renameTo(dir));
        play("wear Inv minecraft:diamond_sword", "wear Inv minecraft:milk_bucket offhand", "Inv /resetMe");
        File stash = new File("world/playerInvDataDoNotDelete/Inv_inventory.dat");
        assertTrue(stash.exists());
        assertFalse(inv("Inv"), inv("Inv").matches(".*(stick|sword|milk).*"));
        play("hold Inv minecraft:diamond_sword 64", "Inv /resetMe");
        // The reset works only once: the 64 swords just held stay with the player.
        assertEquals("§cYou have already reset your inventory and cannot do so again.", received("Inv"));
        PlayerData d = new PlayerData("Inv", "world");
        d.setClaimedOrigin(true);
        NarutoOriginMod.playerDataManager.savePlayerData(d);
        // one free slot: the stick takes it, the offhand milk is dropped, the sword goes back on the head
        for (int i = 2; i < 36; i++) player("Inv").field_71071_by.field_70462_a.set(i, new ItemStack(Item.func_111206_d("minecraft:diamond_sword"), 64));
        String printed = out("/removeOrigin Inv");
        assertTrue(inv("Inv"), inv("Inv").startsWith("[64x minecraft:diamond_sword, 5x minecraft:stick, 64x minecraft:diamond_sword,"));
        assertTrue(inv("Inv"), inv("Inv").endsWith("[minecraft:air, minecraft:air, minecraft:air, 1x minecraft:diamond_sword] [minecraft:air]"));
        assertTrue(printed, printed.contains("Inv dropped 1x minecraft:milk_bucket"));
        // Giving the items back deletes the stash file.
        assertFalse(stash.exists());
    }

    @Test
    public void resetSimulationsLetsAPlayerRollAgain() {
        join("Re");
        play("Re /simulate", "Re /simulate", "Re /simulate", "Re /resetSimulations Re");
        received("Re");
        // The player's own /resetSimulations had no effect.
        assertEquals("You have used all 3 of your simulations.", roll("Re"));
        consoleReceived();
        play("/resetSimulations Re");
        assertEquals("§aSimulations for player Re have been reset.", consoleReceived());
        // After the console reset, card numbering starts again at 1.
        assertTrue(roll("Re").endsWith("(/claimOrigin 1)"));
    }

    @Test
    public void removeOriginDeletesRevokesAndResets() throws IOException {
        join("Rem");
        play("Rem /simulate", "Rem /simulate", "Rem /simulate");
        PlayerData d = new PlayerData("Rem", "world");
        d.setClan("Hyuga");
        d.setClaimedOrigin(true);
        NarutoOriginMod.playerDataManager.savePlayerData(d);
        play("/advancement grant Rem only narutomod:byakuganopened", "/advancement grant Rem only narutomod:mokuton_acquired",
                "/advancement grant Rem only narutomod:achievementmedicalgenin");
        received("Rem");
        play("Rem /removeOrigin Rem");
        assertEquals("§cYou do not have permission to use this command.", received("Rem"));
        consoleReceived();
        play("/removeOrigin Rem");
        assertEquals("Simulations reset for Rem.\nNarutoOrigins player data for Rem has been successfully deleted."
                + " (mokuton_acquired; byakuganopened)", consoleReceived());
        assertEquals(Arrays.asList("narutomod:achievementmedicalgenin"), player("Rem").func_192039_O().getCompleted());
        assertFalse(read(DATA).contains("Rem:"));
        // Rolls were reset too: after three used rolls, a new card is number 1.
        assertTrue(roll("Rem").endsWith("(/claimOrigin 1)"));
        play("/removeOrigin Rem");
        assertEquals("No NarutoOrigins player data found for Rem.", consoleReceived());
    }
}
