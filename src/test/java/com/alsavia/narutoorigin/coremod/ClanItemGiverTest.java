/*
 * Checks /giveClanItems against a config written before a restart, in which each clan maps to a
 * semicolon-separated list of item id, optional amount, optional meta and optional NBT. Bad
 * entries are reported to the player and skipped while the rest are still given. Missing players,
 * clans or item lists each get their own message. The same config turns cheat clan commands off.
 */
package com.alsavia.narutoorigin.coremod;

import static org.junit.Assert.*;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.alsavia.narutoorigin.NarutoOriginMod;
import com.alsavia.narutoorigin.ServerTestBase;
import net.minecraft.item.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;

public class ClanItemGiverTest extends ServerTestBase {
    @BeforeClass
    public static void configure() throws IOException {
        // Trace of the entries: "stick 3 2 {A:1}" gives 3 sticks of meta 2 tagged A; "nope 1" is
        // an unknown id; "senjutsu 2 {bad" keeps its amount but loses the broken tag;
        // "diamond_sword {Name:x}" defaults to an amount of 1.
        try (FileWriter w = new FileWriter("config/naruto_origins.json")) {
            w.write("{\"allowCheatClan\":false,\"clanItems\":{\"uchiha\":\"minecraft:stick 3 2 {A:1};"
                    + " narutomod:summoning_contract 1 0 {Type:snake};minecraft:nope 1;narutomod:senjutsu 2 {bad;"
                    + "minecraft:milk_bucket 2 {B:2};minecraft:diamond_sword {Name:x}\"}}");
        }
        // Restarts so that the server loads the file just written.
        restart();
    }

    private static void clan(String name, String clan) {
        PlayerData d = NarutoOriginMod.playerDataManager.getPlayerData(name, "world");
        d.setClan(clan);
        NarutoOriginMod.playerDataManager.savePlayerData(d);
    }

    @Test
    public void givesConfiguredItemsWithAmountMetaAndNbt() {
        play("join GiAnn");
        // The clan is set as Uchiha while the config key is uchiha, so the lookup must ignore case
        // for the items to be given.
        clan("GiAnn", "Uchiha");
        // Drains the login messages so that the later checks see only the command's output.
        received("GiAnn");
        play("/giveClanItems GiAnn");
        List<String> items = new ArrayList<>();
        for (ItemStack s : player("GiAnn").field_71071_by.field_70462_a) if (!s.func_190926_b()) items.add(s.toString());
        assertEquals("[3x minecraft:stick@2 {A:1}, 1x narutomod:summoning_contract {Type:\"snake\"}, 2x narutomod:senjutsu,"
                + " 2x minecraft:milk_bucket {B:2}, 1x minecraft:diamond_sword {Name:\"x\"}]", items.toString());
        String r = received("GiAnn");
        assertTrue(r.contains("§7NBT raw input: {Type:\"snake\"}"));
        assertTrue(r.contains("§cInvalid item ID: minecraft:nope"));
        assertTrue(r.contains("§cInvalid NBT data: {bad"));
        assertTrue(consoleReceived().contains("§aClan items have been given to GiAnn!"));
    }

    @Test
    public void refusesPlayersWithoutItemsOrClan() {
        play("join GnSenju", "join GnNone");
        clan("GnSenju", "Senju");
        play("/giveClanItems GnSenju", "/giveClanItems GnNone", "/giveClanItems Nobody", "/giveClanItems");
        assertTrue(received("GnSenju").endsWith("§cNo clan items selected"));
        assertTrue(received("GnNone").endsWith("§eYou're not in a clan >-<"));
        String c = consoleReceived();
        assertTrue(c.contains("§cPlayer not found: Nobody") && c.contains("§cUsage: /giveClanItems <playerName>"));
        // Nothing is given on a refusal, so every main inventory slot stays empty.
        for (ItemStack s : player("GnSenju").field_71071_by.field_70462_a) assertTrue(s.func_190926_b());
    }

    @Test
    public void iamhimRefusedWhenCheatClansAreOff() {
        play("join HimOff 3345faa8-f8a2-4291-a1e4-0bbce836d6b2", "HimOff /iamhim");
        assertTrue(received("HimOff").endsWith("§cCheat Clan commands are disabled on this server."));
        // The refused command leaves the clan empty.
        assertEquals("", NarutoOriginMod.playerDataManager.getPlayerData("HimOff", "world").getClan());
    }
}
