/*
 * Checks that clan potion effects follow a player's stored origin through the server's periodic
 * refresh, and that a restart reloads both the clan config and the player data file. The tests
 * write PlayerData straight through the shared player data manager, drive the server with scripted
 * lines, and compare the player's active effects as text.
 */
package com.alsavia.narutoorigin.coremod;

import static org.junit.Assert.*;

import com.alsavia.narutoorigin.NarutoOriginMod;
import com.alsavia.narutoorigin.ServerTestBase;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class ClanEffectTest extends ServerTestBase {
    /**
     * Active effects expected for a Ghost origin, in the text form that fx returns.
     */
    private static final String GHOST = "[minecraft:health_boost x3 (40), minecraft:regeneration x2 (40)]";

    private static String fx(String n) {
        return player(n).getActivePotionEffects().toString();
    }

    /**
     * Builds a new record with only the clan and the claimed flag set and saves it, replacing
     * whatever the manager held for that name in world.
     */
    private static void origin(String n, String clan) {
        PlayerData d = new PlayerData(n, "world");
        d.setClan(clan);
        d.setClaimedOrigin(true);
        NarutoOriginMod.playerDataManager.savePlayerData(d);
    }

    private static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), "UTF-8");
    }

    @Test
    public void clanEffectsFollowTheOrigin() {
        origin("Log", "Ghost");
        play("join Log", "join Eff");
        assertEquals(GHOST, fx("Log"));
        // the login queued Eff (removal of clan effects): let that pass before Eff gets an origin
        play("tick");
        assertEquals("[]", fx("Eff"));
        origin("Eff", "Ghost");
        // Waits at most 20 ticks for the next refresh to apply the effects, and stops as soon as
        // any appear.
        for (int i = 0; i < 20 && fx("Eff").equals("[]"); i++) play("tick");
        assertEquals(GHOST, fx("Eff"));
        // a refresh tick just passed: the next ones are not
        play("hold Eff minecraft:milk_bucket", "drink Eff");
        assertEquals("[]", fx("Eff"));
        // One tick after the milk the effects are back, so their removal is caught without waiting
        // for a refresh tick.
        play("tick");
        assertEquals(GHOST, fx("Eff"));
        play("tick 18", "respawn Eff");
        assertEquals(GHOST, fx("Eff"));
        // set 19 ticks after a refresh tick, they run out 40 ticks later, between two refresh ticks
        play("tick 40");
        assertEquals(GHOST, fx("Eff"));
        // Without an origin nothing renews the effects, so 60 ticks outlast their 40.
        play("/removeOrigin Eff", "tick 60");
        assertEquals("[]", fx("Eff"));
    }

    @Test
    public void restartReadsTheStoredFiles() throws IOException {
        String cfg = read("config/naruto_origin_clans.json");
        assertTrue(cfg.contains("\"Ghost\"") && cfg.contains("\"effectName\": \"minecraft:health_boost\""));
        // wait 1000 lets the claim's delayed setup finish before the player data file is read.
        play("join Res", "Res /simulate", "Res /claimOrigin 1", "wait 1000");
        String clan = NarutoOriginMod.playerDataManager.getPlayerData("Res", "world").getClan();
        String json = read("NarutoOrigins/playerData.json");
        // Replaces the clan config with a single entry for the claimed clan: an unknown effect
        // name, which must be skipped, and speed with amplifier 2, which prints as x3.
        Files.write(Paths.get("config/naruto_origin_clans.json"), ("{\"" + clan + "\": [{\"effectName\": \"minecraft:bogus\","
                + " \"duration\": 9, \"amplifier\": 0}, {\"effectName\": \"minecraft:speed\", \"duration\": 9, \"amplifier\": 2}]}").getBytes("UTF-8"));
        restart();
        // Restarting leaves the player data file exactly as it was.
        assertEquals(json, read("NarutoOrigins/playerData.json"));
        play("join Res", "Res /simulate", "Res /claimOrigin 1");
        // Both refusals show that the claim was reloaded from disk, because the rejoined player
        // counts as claimed and gets no roll.
        assertTrue(received("Res").endsWith("§cYou have already claimed an origin.\n§cYou have no simulated origin number 1."));
        assertEquals("[minecraft:speed x3 (40)]", fx("Res"));
    }
}
