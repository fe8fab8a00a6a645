/*
 * Runs the rank commands against the test server and checks three views of each result together:
 * the static maps in RankManager, the scoreboard team that carries a player's prefix and suffix,
 * and the display name and chat line built from them. The tests cover argument checks, assigning,
 * removing and deleting ranks, and keeping ranks through a restart.
 */
package com.alsavia.narutoorigin.ranks;

import static org.junit.Assert.*;

import com.alsavia.narutoorigin.ServerTestBase;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import net.minecraft.scoreboard.ScorePlayerTeam;
import org.junit.Test;

public class RanksTest extends ServerTestBase {
    /**
     * A relative path, so it resolves against the directory the server runs in;
     * ranksSurviveRestart breaks this file and then repairs it.
     */
    private static final Path FILE = Paths.get("OriginsRanks/playerRanks.json");

    /**
     * Looks the player up in dimension 0's scoreboard and gives null when the player is on no
     * team, which the removal checks assert.
     */
    private static ScorePlayerTeam team(String name) {
        return server.func_71218_a(0).getScoreboard().getPlayersTeam(name);
    }

    private static void assertTeam(String name, String prefix, String suffix) {
        assertEquals(prefix, team(name).getPrefix());
        assertEquals(suffix, team(name).getSuffix());
    }

    @Test
    public void createRankChecksArguments() {
        // A joined player without permission is refused first; the console then sends a missing
        // position, an unknown position and an unknown colour, and the three errors are expected
        // as consecutive lines in that order.
        play("join Rx", "Rx /createRank A red prefix", "/createRank A red", "/createRank A red middle", "/createRank A pink prefix");
        assertTrue(received("Rx").contains("You do not have permission"));
        assertTrue(consoleReceived().contains("Usage: /createRank <name> <color> <prefix|suffix>\n"
                + "Position must be either 'prefix' or 'suffix'.\nThis color does not exist!"));
        assertFalse(RankManager.ranks.containsKey("A"));
    }

    @Test
    public void assignedRanksColourTeamChatAndName() {
        // Blue and SUFFIX show that colour and position words are read ignoring case; Nope is a
        // rank that was never created.
        play("/createRank Admin red prefix", "/createRank VIP Blue SUFFIX", "join Rp", "join Rs", "show Rs", "/assignRank Rp Admin",
                "/assignRank Rp VIP", "/assignRank Rs VIP", "/assignRank Rs Nope", "Rp hello", "Rs hi");
        String c = consoleReceived();
        assertTrue(c.contains("Rank Admin created successfully."));
        assertTrue(c.contains("Rp got the rank Admin.\nRp got the rank VIP."));
        assertTrue(c.contains("Rank doesn't exist."));
        // Rp's VIP suffix is expected in red (§c), not VIP's blue: every part of the name takes
        // the colour of the player's first rank, Admin, while Rs, who has only VIP, is blue (§9).
        assertTrue(c.contains("§cAdmin §cRp §cVIP§f: hello\n§9Rs §9VIP§f: hi"));
        assertTeam("Rp", "§cAdmin §c", " §cVIP");
        assertTeam("Rs", "§9", " §9VIP");
        assertEquals("§cAdmin §cRp §cVIP", player("Rp").getDisplayNameString());
        assertEquals("§9Rs §9VIP", player("Rs").getDisplayNameString());
        play("/removeRank Rp VIP", "/removeRank Rp Nope", "/removeRank Nobody VIP", "Rp hey");
        c = consoleReceived();
        assertTrue(c.contains("Removed rank VIP from player Rp.\nPlayer Rp does not have rank Nope.\nPlayer Nobody has no rank assigned."));
        assertTrue(c.contains("§cAdmin §cRp§f: hey"));
        assertTeam("Rp", "§cAdmin §c", "");
        // The lowercase admin still removes Admin; once the last rank is gone, the player's entry
        // and team are dropped and the name is plain again.
        play("/removeRank Rp admin");
        assertNull(RankManager.playerRanks.get("Rp"));
        assertNull(team("Rp"));
        assertEquals("Rp", player("Rp").getDisplayNameString());
    }

    @Test
    public void deleteRankAndRemoveAll() {
        play("/createRank Genin green prefix", "/createRank Chunin aqua suffix", "join Rd", "join Rm", "join Rg",
                "/assignRank Rg Genin", "/assignRank Rd Genin", "/assignRank Rd Chunin", "/assignRank Rm Chunin", "/assignRank Gone Chunin",
                "/deleteRank Genin", "/deleteRank Nope", "Rd x");
        String c = consoleReceived();
        assertTrue(c.contains("Rank 'Genin' has been deleted.\nRank 'Nope' does not exist."));
        // Rd lost Genin, so the first rank left, Chunin, now sets the colour: aqua (§b). Rg had
        // only Genin and falls back to a plain name.
        assertTrue(c.contains("§bRd §bChunin§f: x"));
        assertFalse(RankManager.ranks.containsKey("Genin"));
        assertTeam("Rd", "§b", " §bChunin");
        assertEquals("§bRm §bChunin", player("Rm").getDisplayNameString());
        assertEquals("Rg", player("Rg").getDisplayNameString());
        // The player name is matched ignoring case and echoed as typed; a player with no ranks
        // chats in the plain <name> form.
        play("/removeAllRanksFromPlayer rm", "/removeAllRanksFromPlayer Gone", "Rm y");
        c = consoleReceived();
        assertTrue(c.contains("All ranks removed from player rm.\nPlayer 'Gone' is not online or doesn't exist.\n<Rm> y"));
        assertFalse(RankManager.playerRanks.containsKey("Rm"));
        assertFalse(RankManager.playerRanks.containsKey("Gone"));
        assertNull(team("Rm"));
        assertEquals("Rm", player("Rm").getDisplayNameString());
    }

    @Test
    public void ranksSurviveRestart() throws Exception {
        // Rk gets ranks before ever joining, and they must still show when Rk joins after the
        // restart; gold maps to §6.
        play("/createRank Kage gold prefix", "/createRank Nin DARK_GRAY suffix", "/assignRank Rk Kage", "/assignRank Rk Nin");
        restart();
        play("join Rk", "Rk yo");
        assertTrue(consoleReceived().contains("§6Kage §6Rk §6Nin§f: yo"));
        assertEquals("suffix", RankManager.ranks.get("Nin").getPosition());
        // an unreadable file stops the start and is left as it was
        byte[] broken = "{\"Rk\":{".getBytes(StandardCharsets.UTF_8);
        Files.write(FILE, broken);
        try {
            restart();
            fail();
        } catch (IllegalStateException e) {
            assertArrayEquals(broken, Files.readAllBytes(FILE));
        }
        // An empty JSON object is a valid rank file, so this last restart must succeed.
        Files.write(FILE, "{}".getBytes(StandardCharsets.UTF_8));
        restart();
    }
}
