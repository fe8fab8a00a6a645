/*
 * Drives the team commands through scripted console lines. It checks both the chat each player
 * receives and the saved teams.json file. All tests in the class share one server, so each test
 * uses player and team names of its own. Each received() call drains that player's messages, so
 * every assertion sees only what arrived since the previous read.
 */
package com.alsavia.narutoorigin.Teams;

import static org.junit.Assert.*;

import com.alsavia.narutoorigin.ServerTestBase;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Test;

public class TeamsTest extends ServerTestBase {
    /**
     * Relative to the working folder the base class empties before the server starts.
     */
    private static final Path FILE = Paths.get("world/NarutoOrigins/Teams/teams.json");

    private static String file() throws Exception {
        return new String(Files.readAllBytes(FILE), StandardCharsets.UTF_8);
    }

    @Test
    public void publicTeamCreateJoinListLeaveDelete() throws Exception {
        // Ta's second create fails because Ta is already in Alpha, and Tc's create fails on the
        // taken name. PUBLIC and public are both accepted as the public visibility.
        play("join Ta", "join Tb", "join Tc", "Ta /shinobi create Alpha PUBLIC", "Tb /shinobi join Alpha",
                "Ta /shinobi create Other public", "Tc /shinobi create Alpha public", "Tc /shinobi join Nope");
        assertTrue(received("Ta").contains("Team 'Alpha' has been created as public.\nYou are already in a team."));
        assertTrue(received("Tb").contains("You have joined the public team 'Alpha'."));
        assertTrue(received("Tc").contains("A team with that name already exists.\nTeam not found."));
        assertTrue(file().contains("\"Tb\""));
        play("Tc /shinobi list", "Tc /shinobi members Alpha", "Tc /shinobi members Nope");
        String r = received("Tc");
        assertTrue(r.contains("Available teams:"));
        // Two members means Ta and Tb only, since Tc's failed create and failed join added nobody.
        assertTrue(r.contains("\n- Alpha (2 members, public)"));
        // Members print in join order, creator first. An unknown name prints its own not-found
        // line with the name.
        assertTrue(r.contains("Members of team 'Alpha':\n- Ta\n- Tb\nTeam not found: Nope"));
        // Leader Ta cannot leave. Tb's second leave fails because Tb already left, and Tb's delete
        // is refused because Tb never led. Ta's delete then succeeds.
        play("Ta /shinobi leave", "Tb /shinobi leave", "Tb /shinobi leave", "Tb /shinobi delete Alpha", "Ta /shinobi delete Alpha");
        assertTrue(received("Ta").contains("You are the leader and cannot leave. Use /shinobi delete <TeamName> to delete the team.\nTeam 'Alpha' has been deleted."));
        assertTrue(received("Tb").contains("You have left the team 'Alpha'.\nYou are not in a team.\nOnly the team leader or an admin can delete the team."));
        assertNull(BridaliaTeamsRegistry.getTeam("Alpha"));
        // Deleting a team also rewrites the file without it.
        assertFalse(file().contains("\"Alpha\""));
    }

    @Test
    public void privateTeamRequestApproveKickPrivacy() throws Exception {
        // The word open is not taken as public, so the team is created private. Pb's join becomes
        // a request sent to the leader.
        play("join Pa", "join Pb", "join Pc", "Pa /shinobi create Priv open", "Pb /shinobi join Priv");
        assertTrue(received("Pa").contains("Team 'Priv' has been created as private.\nPb wants to join your team 'Priv'. Use /shinobi approve Pb to approve."));
        assertTrue(received("Pb").contains("Join request sent to the team leader."));
        assertFalse(BridaliaTeamsRegistry.getTeam("Priv").getMembers().contains("Pb"));
        // Pd first joins another team, so approving Pd fails as already in a team. Ghost never
        // joined and is not found. Pb approving itself fails because Pb leads no team.
        play("join Pd", "Pd /shinobi create Else public", "Pb /shinobi approve Pb", "Pa /shinobi approve Ghost", "Pa /shinobi approve Pd", "Pa /shinobi approve Pb");
        assertTrue(received("Pb").contains("You are not the leader of a team.\nYou have been added to the team 'Priv'."));
        assertTrue(received("Pa").contains("Player not found or offline.\nPd is already in a team.\nPb has been added to your team."));
        assertFalse(BridaliaTeamsRegistry.getTeam("Priv").getMembers().contains("Pd"));
        // kick pb in lower case reports not in your team, so kicking matches names by exact case.
        play("Pb /shinobi kick Pa", "Pa /shinobi kick Pa", "Pa /shinobi kick pb", "Pa /shinobi kick Pb", "Pa /shinobi privacy public");
        assertTrue(received("Pb").contains("You are not the leader of a team."));
        assertTrue(received("Pa").contains("You cannot kick yourself. Use /shinobi delete <TeamName> to delete the team.\nPlayer is not in your team.\n"
                + "Player 'Pb' has been kicked from the team.\nYour team 'Priv' is now public."));
        // Whitespace is stripped so the check does not depend on how the file is indented.
        assertTrue(file().replaceAll("\\s", "").contains("\"Priv\":{\"name\":\"Priv\",\"leader\":\"Pa\",\"isPublic\":true,\"members\":[\"Pa\"]}"));
        // Once the leader of a private team goes offline, join requests are refused, and Pc stays
        // teamless.
        play("Pa /shinobi privacy private", "leave Pa", "Pc /shinobi join Priv");
        assertTrue(received("Pc").contains("The team leader is offline. You cannot join this team right now."));
        assertNull(BridaliaTeamsRegistry.getTeamForPlayer("Pc"));
    }

    @Test
    public void teamsFileIsReadAtStart() throws Exception {
        play("join Ra", "Ra /shinobi create Gamma public");
        assertTrue(file().contains("\"Gamma\""));
        // The file is rewritten while the server runs. After the restart Gamma is gone and Saved
        // exists, so the file is read at start and stopping did not write Gamma back over it.
        Files.write(FILE, "{\"Saved\":{\"name\":\"Saved\",\"leader\":\"Sx\",\"isPublic\":false,\"members\":[\"Sx\",\"Sy\"]}}".getBytes(StandardCharsets.UTF_8));
        restart();
        assertNull(BridaliaTeamsRegistry.getTeam("Gamma"));
        play("join Sy", "Sy /shinobi members Saved", "Sy /shinobi leave");
        // Sy comes only from the file, yet is listed and can leave as a plain member.
        assertTrue(received("Sy").contains("Members of team 'Saved':\n- Sx\n- Sy\nYou have left the team 'Saved'."));
    }

    @Test
    public void teamChatReachesOnlineMembersOnly() {
        // Cd goes offline before the messages; Cc never joins any team.
        play("join Ca", "join Cb", "join Cc", "join Cd", "Ca /shinobi create Chat public", "Cb /shinobi join Chat",
                "Cd /shinobi join Chat", "leave Cd", "Cb /tchat hello there", "Ca /tchat hi");
        // The tag depends on the sender's role, Member for Cb and Teamleader for Ca.
        String line = "§9[§lMember§r] §bCb: hello there";
        assertTrue(received("Ca").contains(line + "\n§9[§lTeamleader§r] §bCa: hi"));
        assertTrue(received("Cb").contains(line));
        play("Cc /tchat hi", "Cb /tchat");
        String r = received("Cc");
        // Cc is outside the team, so Cb's message never reached it.
        assertFalse(r.contains("hello"));
        assertTrue(r.endsWith("§cYou are not in a team."));
        assertTrue(received("Cb").endsWith("§cUsage: /tchat <message>"));
    }

    @Test
    public void noDamageBetweenTeamMembers() {
        // Db is hit by Da and by Dc, yet ends at 19 from a full 20: only Dc's hit lands, because
        // Da and Db share Dmg. Dd's hit on Da crosses teams and lands, as does Db's hit on
        // teamless Dc, each costing one point.
        play("join Da", "join Db", "join Dc", "join Dd", "Da /shinobi create Dmg public", "Db /shinobi join Dmg",
                "Dd /shinobi create Dmg2 public", "attack Da Db", "attack Dd Da", "attack Dc Db", "attack Db Dc");
        assertEquals(19.0F, player("Db").func_110143_aJ(), 0.001F);
        assertEquals(19.0F, player("Da").func_110143_aJ(), 0.001F);
        assertEquals(19.0F, player("Dc").func_110143_aJ(), 0.001F);
    }
}
