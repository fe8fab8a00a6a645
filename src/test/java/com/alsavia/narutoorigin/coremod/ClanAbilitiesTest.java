/*
 * Exercises clan abilities on a running server. A helper writes a clan into the saved player data,
 * then console lines drive attacks, deaths and ticks. Afterwards the tests read chakra, health,
 * absorption and battle XP. Clan names match by exact case, as the player given lower-case
 * kamikaze shows.
 */
package com.alsavia.narutoorigin.coremod;

import static org.junit.Assert.*;

import com.alsavia.narutoorigin.NarutoOriginMod;
import com.alsavia.narutoorigin.ServerTestBase;
import net.narutomod.Chakra;
import net.narutomod.PlayerTracker;
import org.junit.Test;

public class ClanAbilitiesTest extends ServerTestBase {
    private static void clan(String name, String clan) {
        // Reads, changes and saves the record under the world folder, so the clan is stored before
        // the next console line runs.
        PlayerData d = NarutoOriginMod.playerDataManager.getPlayerData(name, "world");
        d.setClan(clan);
        NarutoOriginMod.playerDataManager.savePlayerData(d);
    }

    private static double chakra(String name) {
        return Chakra.pathway(player(name)).getAmount();
    }

    /** Plays the lines and returns what they printed to standard output. */
    @Test
    public void aliAndKamikazeExplodeOnDeath() {
        play("join ExAli", "join ExKami", "join ExLow", "join ExNone");
        clan("ExAli", "Ali");
        clan("ExKami", "Kamikaze");
        clan("ExLow", "kamikaze");
        // out() captures standard output, where each explosion is printed with its strength and
        // position.
        assertTrue(out("die ExAli").contains("Explosion of strength 32.0 at (0.0, 64.0, 0.0)"));
        assertTrue(out("die ExKami").contains("Explosion of strength 32.0"));
        // Only death triggers the blast; being attacked does not.
        assertFalse(out("attack ExNone ExKami").contains("Explosion"));
        assertFalse(out("die ExLow", "die ExNone").contains("Explosion"));
    }

    @Test
    public void antAndKingStealChakra() {
        play("join StAnt", "join StKing", "join StVic", "join StNone", "jutsu StAnt 50", "jutsu StKing 50", "jutsu StNone 50");
        clan("StAnt", "Ant");
        clan("StKing", "King");
        // StAnt goes from 50 to 60 and StVic ends at 90, so ten chakra moves from a struck player
        // to an Ant attacker. A King hitting a zombie gains just 1, and a clanless attacker gains
        // nothing.
        play("attack StAnt StVic", "attack StKing Zombie", "attack StNone StVic", "attack StNone Zombie");
        assertEquals(60, chakra("StAnt"), 1e-9);
        assertEquals(90, chakra("StVic"), 1e-9);
        assertEquals(51, chakra("StKing"), 1e-9);
        assertEquals(50, chakra("StNone"), 1e-9);
    }

    @Test
    public void kingAndCrownLifestealOverflowsIntoAbsorption() {
        play("join LsKing", "join LsCrown");
        clan("LsKing", "King");
        clan("LsCrown", "Crooked_Crown");
        // King at 18 heals to 20 and the extra 2.1 becomes absorption, a lifesteal of 4.1 from the
        // pig. The Crown at 10 gains the same 4.1 to 14.1 with nothing spilling over.
        player("LsKing").setHealth(18F);
        player("LsCrown").setHealth(10F);
        play("attack LsKing Pig", "attack LsCrown Pig");
        assertEquals(20F, player("LsKing").func_110143_aJ(), 1e-4F);
        assertEquals(2.1F, player("LsKing").func_110139_bj(), 1e-4F);
        assertEquals(14.1F, player("LsCrown").func_110143_aJ(), 1e-4F);
        assertEquals(0F, player("LsCrown").func_110139_bj(), 0F);
    }

    @Test
    public void ghostAndKingRegainChakraEvery200TicksUnderAQuarter() {
        play("join RgGhost", "join RgKing", "join RgNone");
        clan("RgGhost", "Ghost");
        clan("RgKing", "King");
        // After spending 80 each holds 20. Nothing changes through tick 199, and the 200th tick
        // adds 15 for Ghost and King only. Another 200 ticks add nothing, since 35 no longer
        // counts as under a quarter.
        play("jutsu RgGhost 80", "jutsu RgKing 80", "jutsu RgNone 80", "tick 199");
        assertEquals(20, chakra("RgGhost"), 1e-9);
        play("tick");
        assertEquals(35, chakra("RgGhost"), 1e-9);
        assertEquals(35, chakra("RgKing"), 1e-9);
        assertEquals(20, chakra("RgNone"), 1e-9);
        play("tick 200");
        assertEquals(35, chakra("RgGhost"), 1e-9);
    }

    @Test
    public void eligibleClansGetHalfMoreBattleXp() {
        play("join XpUchiha", "join XpNone");
        clan("XpUchiha", "Uchiha");
        // XP of 100 becomes 150 for Uchiha after a few ticks, half more, while a clanless player
        // stays at 100.
        play("/setNinjaXp XpUchiha 100", "/setNinjaXp XpNone 100", "tick 5");
        assertEquals(150, PlayerTracker.getBattleXp(player("XpUchiha")), 1e-9);
        assertEquals(100, PlayerTracker.getBattleXp(player("XpNone")), 1e-9);
    }

    @Test
    public void uzumakiAndCreativePlayersMaySeal() {
        play("join SlUzu", "join SlCre", "join SlNone");
        clan("SlUzu", "Uzumaki");
        // The creative flag is set directly instead of through a game-mode command.
        player("SlCre").creative = true;
        assertTrue(ClanUtil.isUzumaki(player("SlUzu")) && ClanUtil.canSeal(player("SlUzu")));
        assertTrue(ClanUtil.canSeal(player("SlCre")));
        // canSeal on null returns false instead of throwing.
        assertFalse(ClanUtil.isUzumaki(player("SlCre")) || ClanUtil.canSeal(player("SlNone")) || ClanUtil.canSeal(null));
    }
}
