/*
 * Checks the chakra and ninja XP commands: reading chakra and its regeneration rate, reading and
 * adding XP, op-only access, and the /allowNinjaXp policy that allows, refuses or bans players who
 * run /ninjaxp. XP is read back through the mod's PlayerTracker, and command output through what
 * the console or a player received.
 */
package com.alsavia.narutoorigin.coremod;

import static org.junit.Assert.*;

import com.alsavia.narutoorigin.NarutoOriginMod;
import com.alsavia.narutoorigin.ServerTestBase;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;
import net.narutomod.PlayerTracker;
import org.junit.Test;

public class NinjaXpTest extends ServerTestBase {
    private static double xp(String name) {
        return PlayerTracker.getBattleXp(player(name));
    }

    @Test
    public void showChakraAndRegenRate() {
        // Using 12.5 chakra leaves 87.50 of 100.00, which the first assertion checks.
        play("join ChAnn", "join ChGhost", "jutsu ChAnn 12.5");
        PlayerData d = NarutoOriginMod.playerDataManager.getPlayerData("ChGhost", "world");
        d.setClan("Ghost");
        NarutoOriginMod.playerDataManager.savePlayerData(d);
        play("/showChakra ChAnn", "/showChakraRegen ChAnn", "/showChakraRegen ChGhost", "/showChakra", "/showChakraRegen Nobody");
        String c = consoleReceived();
        assertTrue(c.contains("§aPlayer ChAnn's Chakra: §b87.50 / 100.00"));
        assertTrue(c.contains("§aPlayer ChAnn's Chakra Regeneration Rate: §b0.120 per second"));
        // The Ghost clan shows a rate of 0.600, against 0.120 for a player with no clan.
        assertTrue(c.contains("§aPlayer ChGhost's Chakra Regeneration Rate: §b0.600 per second"));
        assertTrue(c.contains("§cUsage: /showChakra <player>") && c.contains("§cPlayer not found: Nobody"));
    }

    @Test
    public void checkNinjaXpReadsTheTickRefreshedCache() {
        // The tick must come before /checkNinjaXp, because that command reads a cache that is
        // refreshed each tick rather than the live value.
        play("join CkAnn", "/setNinjaXp CkAnn 40", "tick", "/checkNinjaXp CkAnn", "/checkNinjaXp Nobody");
        String c = consoleReceived();
        assertTrue(c.contains("Player 'CkAnn' has 40.0 Ninja XP"));
        assertTrue(c.contains("Player 'Nobody' not found."));
    }

    @Test
    public void setNinjaXpAdds() {
        play("join SnAnn", "/setNinjaXp SnAnn 5", "/setNinjaXp SnAnn 2.5", "/setNinjaXp SnAnn lots", "/setNinjaXp SnAnn");
        // The command adds rather than sets: 5 plus 2.5 gives 7.5, even though the player is told
        // it was set to 2.5. The non-number and the missing argument change nothing.
        assertEquals(7.5, xp("SnAnn"), 1e-9);
        assertTrue(received("SnAnn").contains("Your Ninja XP has been set to 2.5 by an admin."));
        String c = consoleReceived();
        assertTrue(c.contains("Set Ninja XP for player 'SnAnn' to 5.0."));
        assertTrue(c.contains("Invalid XP value. Please enter a valid number.") && c.contains("Usage: /setNinjaXp <player> <xp>"));
    }

    @Test
    public void ninjaXpCommandsAreOpOnly() {
        play("join OpAnn", "OpAnn /showChakra OpAnn", "OpAnn /showChakraRegen OpAnn", "OpAnn /checkNinjaXp OpAnn",
                "OpAnn /setNinjaXp OpAnn 9", "OpAnn /allowNinjaXp true");
        // Counts refusals by splitting on the message: five commands give five refusals, and the
        // -1 limit keeps trailing empty pieces so the count is exact.
        assertEquals(5, received("OpAnn").split("You do not have permission to use this command", -1).length - 1);
        assertEquals(0, xp("OpAnn"), 0);
    }

    @Test
    public void allowNinjaXpModesPolicePlayers() {
        play("join NxAnn", "join NxBob", "/allowNinjaXp true", "NxAnn /ninjaxp 30");
        assertEquals(30, xp("NxAnn"), 1e-9);
        // An invalid mode such as maybe is rejected and leaves false in force, so both /ninjaxp
        // calls are refused.
        play("/allowNinjaXp false", "NxAnn /ninjaxp 30", "/allowNinjaXp maybe", "NxAnn /ninjaxp 30");
        assertEquals(30, xp("NxAnn"), 1e-9);
        assertEquals(2, received("NxAnn").split("§eCommand /ninjaxp is not allowed on this server.", -1).length - 1);
        assertTrue(consoleReceived().contains("Invalid mode. Valid modes are: true, ban, false."));
        // The player is captured before the ban, because the lookup returns null once the player
        // has been kicked.
        EntityPlayerMP ann = player("NxAnn");
        // Mode names ignore case, so BAN works. The 1000 XP is never added, the player is removed,
        // other players see the broadcast, and a rejoin is refused.
        play("/allowNinjaXp BAN", "NxAnn /ninjaxp 1000");
        assertEquals(30, PlayerTracker.getBattleXp(ann), 1e-9);
        assertNull(player("NxAnn"));
        assertTrue(received("NxBob").contains("§c§lCHEATER! NxAnn used /ninjaxp trying to give themselves 1000 ninja XP! They have been banned."));
        play("join NxAnn");
        assertNull(player("NxAnn"));
    }

    @Test
    public void consoleIsNeverPoliced() {
        play("/allowNinjaXp ban");
        CommandBase ninjaxp = new CommandBase() {
            public String func_71517_b() { return "ninjaxp"; }
            public String func_71518_a(ICommandSender sender) { return ""; }
            public void func_184881_a(MinecraftServer s, ICommandSender sender, String[] args) { }
        };
        // EventBus.post returns true only when a listener cancels, so false means ban mode let a
        // console-sent ninjaxp command through.
        assertFalse(MinecraftForge.EVENT_BUS.post(new CommandEvent(ninjaxp, server, new String[] {"5"})));
        assertFalse(consoleReceived().contains("CHEATER"));
    }
}
