/*
 * Checks the clan commands through console lines: setting, checking, rerolling and self-claiming a
 * clan, along with their permission and argument errors. Results are read from the saved player
 * data through the clan helper, and from what each player or the console received. The restart in
 * the first test shows a set clan survives a server restart.
 */
package com.alsavia.narutoorigin.coremod;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import com.alsavia.narutoorigin.NarutoOriginMod;
import com.alsavia.narutoorigin.ServerTestBase;
import org.junit.Test;

public class ClanCommandsTest extends ServerTestBase {
    private static String clan(String name) {
        return NarutoOriginMod.playerDataManager.getPlayerData(name, "world").getClan();
    }

    @Test
    public void setClanIsStoredAndCheckClanShowsItToAnyone() {
        // setClan needs the sender to be an operator, so ScOp is opped first.
        play("join ScOp", "op ScOp", "join ScAnn", "ScOp /setClan ScAnn Uchiha");
        assertTrue(received("ScAnn").contains("§6Your clan has been set to: §fUchiha"));
        assertTrue(received("ScOp").contains("§6Player ScAnn's clan has been set to: §fUchiha"));
        restart();
        play("join ScAnn", "join ScBob", "ScBob /checkClan ScAnn");
        assertTrue(received("ScBob").contains("§6Player ScAnn is from clan: §fUchiha"));
        // Both commands find the player whatever case is typed, and checkClan echoes the name as
        // typed, SCANN here.
        play("join ScOp", "op ScOp", "ScOp /setClan scann Hyuga", "ScBob /checkClan SCANN");
        assertEquals("Hyuga", clan("ScAnn"));
        assertTrue(received("ScBob").contains("§6Player SCANN is from clan: §fHyuga"));
    }

    @Test
    public void rerollClanDrawsFromTwentyNineClans() {
        play("join RrOp", "op RrOp", "join RrAnn");
        Set<String> seen = new HashSet<>();
        // Many draws leave little chance that a clan in the pool never appears. The count of 29
        // then fixes the pool size, and some clans, such as Ghost, are never drawn.
        for (int i = 0; i < 2000; i++) {
            play("RrOp /rerollClan RrAnn");
            seen.add(clan("RrAnn"));
        }
        assertEquals(29, seen.size());
        assertTrue(seen.contains("Uchiha") && seen.contains("Hozuki") && !seen.contains("Ghost"));
        assertTrue(received("RrAnn").endsWith("§6Your clan has been rerolled to: §f" + clan("RrAnn")));
        // Drains RrOp's earlier replies so the exact comparison below sees only the self-reroll
        // message.
        received("RrOp");
        // With no name, an operator rerolls its own clan.
        play("RrOp /rerollClan");
        assertEquals("§6Your clan has been rerolled to: §f" + clan("RrOp"), received("RrOp"));
    }

    @Test
    public void clanCommandsRefuseNonOpsAndBadArguments() {
        // Of RfAnn's lines, setClan, rerollClan and giveClanItems refuse a non-operator. checkClan
        // is open to anyone and fails only on a missing or unknown name.
        play("join RfOp", "op RfOp", "join RfAnn", "RfAnn /setClan RfAnn King", "RfAnn /rerollClan",
                "RfAnn /giveClanItems RfAnn", "RfAnn /checkClan", "RfAnn /checkClan Nobody",
                "RfOp /setClan RfAnn", "RfOp /setClan Nobody King", "/rerollClan");
        String r = received("RfAnn");
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of refusals, three.
        assertEquals(3, r.split("You do not have permission to use this command", -1).length - 1);
        assertTrue(r.contains("§cUsage: /checkClan <playerName>") && r.contains("§cPlayer not found."));
        r = received("RfOp");
        assertTrue(r.contains("§cUsage: /setClan <playerName> <clanName>") && r.contains("§cPlayer not found."));
        assertTrue(consoleReceived().contains("You must specify a player name when using this command from the console."));
        // An empty string shows none of the failed commands gave RfAnn a clan.
        assertEquals("", clan("RfAnn"));
    }

    @Test
    public void iamhimSetsTheClanOfListedAccountsOnly() {
        // Pairs of an account id followed by the clan that account receives from iamhim.
        String[] him = {"3345faa8-f8a2-4291-a1e4-0bbce836d6b2", "King", "c01a0e15-0547-4d58-af72-7798d5b3c2b1", "Monkey",
            "f90524be-b99e-4437-bee3-5be64cfd468f", "Ghost", "3de72243-1223-4543-a7e9-5610116718b6", "Space",
            "044eaffb-6898-40c7-9fcb-3e34a9fecaa6", "Tennyson", "a1741eeb-3eed-42aa-ad6d-f5d393e7f3c9", "Robins-slave",
            "dac695a3-0399-4c92-8048-6fcd833056ed", "Shadow-Monarch", "fcbcc53e-23ac-4e75-8c46-2b65dfaf975e", "Ashura",
            "35f10879-918a-488f-abfc-bf4db6c29878", "nuvvo", "f0216abb-025c-4d59-8871-e2e3a804b977", "Ant",
            "c6d4cdc3-a9e0-4c57-89ad-aa7340ca547c", "Yuji"};
        // Steps by two to walk the pairs; each player joins under the id from its pair.
        for (int i = 0; i < him.length; i += 2) {
            play("join Him" + i + " " + him[i], "Him" + i + " /iamhim");
            assertEquals(him[i + 1], clan("Him" + i));
            assertTrue(received("Him" + i).contains("§aClan successfully set to " + him[i + 1] + "."));
        }
        // An account not in the list is refused and keeps no clan, and the console cannot use the
        // command at all.
        play("join NotHim", "NotHim /iamhim", "/iamhim");
        assertTrue(received("NotHim").contains("§cYou're not him."));
        assertEquals("", clan("NotHim"));
        assertTrue(consoleReceived().contains("§cThis command can only be used by players."));
    }
}
