/*
 * Checks /permadeath. "on" starts a 30-second countdown announced in steps and then turns
 * keepInventory off. After that, a death with an origin deletes the origin, resets the rolls,
 * kicks and bans the player, wipes their save files and later lets them back in. "off" stops a
 * countdown, sets keepInventory true and makes deaths harmless.
 */
package com.alsavia.narutoorigin.coremod;

import static org.junit.Assert.*;

import com.alsavia.narutoorigin.NarutoOriginMod;
import com.alsavia.narutoorigin.ServerTestBase;
import java.io.File;
import org.junit.Test;

public class PermaDeathTest extends ServerTestBase {
    private static void giveOrigin(String name) {
        PlayerData pd = new PlayerData(name, "world");
        pd.setClan("Uchiha");
        pd.setClaimedOrigin(true);
        NarutoOriginMod.playerDataManager.savePlayerData(pd);
    }

    private static String keepInventory() {
        return server.func_71218_a(0).gameRules.get("keepInventory");
    }

    @Test
    public void countdownActivatesThenDeathRemovesBansWipesAndUnbans() {
        play("/gamerule keepInventory true", "join Dee", "/permadeath on");
        assertTrue(consoleReceived().contains("§e***** PERMADEATH in 30 seconds *****"));
        // At 20 ticks a second, 399 ticks is just short of the 10-second mark; the next tick is
        // the 400th, which is 20 seconds in.
        play("tick 399");
        assertFalse(consoleReceived().contains("10 seconds"));
        play("tick 1");
        assertTrue(consoleReceived().contains("§6***** PERMADEATH in 10 seconds *****"));
        // At 540 ticks, or 27 seconds, the 3-second step appears; a second "on" during the
        // countdown is refused.
        play("tick 140", "/permadeath on");
        String c = consoleReceived();
        assertTrue(c.contains("§c***** PERMADEATH in 3 seconds *****"));
        assertTrue(c.contains("already active or the countdown is running"));
        play("tick 59");
        assertEquals("true", keepInventory());
        // The 600th tick, at 30 seconds, activates permadeath; keepInventory stayed true until
        // then.
        play("tick 1", "/permadeath on");
        c = consoleReceived();
        assertTrue(c.contains("§c§l***** PERMADEATH ACTIVATED *****"));
        assertTrue(c.contains("already active"));
        assertEquals("false", keepInventory());

        giveOrigin("Dee");
        String id = player("Dee").func_110124_au().toString();
        play("Dee /simulate", "die Dee");
        assertTrue(consoleReceived().contains("NarutoOrigins player data for Dee has been successfully deleted."));
        assertFalse(NarutoOriginMod.playerDataManager.getPlayerDataMap().containsKey("Dee:world"));
        // Rolls are reset on the ninth tick after the death, and the kick follows one tick later.
        play("tick 8");
        assertFalse(consoleReceived().contains("Simulations for player Dee"));
        play("tick 1");
        assertTrue(consoleReceived().contains("Simulations for player Dee have been reset."));
        assertNotNull(player("Dee"));
        play("tick 1");
        assertNull(player("Dee"));
        play("join Dee");
        assertNull(player("Dee"));
        play("tick 10");
        assertFalse(new File("world/playerdata/" + id + ".dat").exists());
        assertFalse(new File("world/advancements/" + id + ".json").exists());
        // The player stays banned for 109 ticks after the death; on the 110th they can join again.
        play("tick 89", "join Dee");
        assertNull(player("Dee"));
        play("tick 1", "join Dee");
        assertNotNull(player("Dee"));
    }

    @Test
    public void offCancelsCountdownAndRestoresKeepInventory() {
        play("/permadeath off", "/gamerule keepInventory false", "join Off", "/permadeath", "/permadeath maybe");
        // Both the missing and the unknown argument print the usage.
        assertTrue(consoleReceived().contains("§cUsage: /permadeath <on|off>\n§cUsage: /permadeath <on|off>"));
        play("/permadeath on", "tick 100", "/permadeath off");
        assertTrue(received("Off").contains("§aPermaDeath disabled."));
        // "off" sets keepInventory true, even though it was false before the countdown began.
        assertEquals("true", keepInventory());
        // a new countdown is not hurried by the steps of the one "off" stopped
        play("/permadeath on", "tick 399");
        assertFalse(consoleReceived().contains("10 seconds"));
        play("tick 1", "/permadeath off");
        assertTrue(consoleReceived().contains("10 seconds"));
        play("tick 600");
        String c = consoleReceived();
        // After "off", 600 more ticks bring no further steps and no activation.
        assertFalse(c.contains("10 seconds"));
        assertFalse(c.contains("ACTIVATED"));
        assertEquals("true", keepInventory());
        giveOrigin("Off");
        play("die Off", "tick 20");
        // With permadeath off, a death with an origin keeps both the player and the record.
        assertNotNull(player("Off"));
        assertTrue(NarutoOriginMod.playerDataManager.getPlayerDataMap().containsKey("Off:world"));
    }
}
