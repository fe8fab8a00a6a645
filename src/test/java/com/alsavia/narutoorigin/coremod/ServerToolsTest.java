/*
 * Checks the player tools: /unbreakable, /changeMySusanooColor, /nomEvolve, /viewInv, the login
 * warning, and setting chakra through CustomPathwayBridalia. Each test runs commands through
 * scripted lines, then checks the NBT of the held or worn item, the player's advancements, or the
 * messages received.
 */
package com.alsavia.narutoorigin.coremod;

import static org.junit.Assert.*;

import com.alsavia.narutoorigin.ServerTestBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.narutomod.Chakra;
import org.junit.Test;

public class ServerToolsTest extends ServerTestBase {
    private static NBTTagCompound heldTag(String name) {
        // Returns the tag of the main-hand item, which is null when the item has no NBT.
        return player(name).func_184614_ca().func_77978_p();
    }

    @Test
    public void unbreakableHeldAndAll() {
        // Uno is made an op and Una is not, so Una is refused while Uno passes the permission
        // check and reaches the empty-hand message.
        play("join Uno", "op Uno", "join Una", "hold Una minecraft:stick", "Una /unbreakable", "Uno /unbreakable");
        assertTrue(received("Una").contains("You do not have permission"));
        assertNull(heldTag("Una"));
        assertTrue(received("Uno").contains("You are not holding any item!"));
        play("hold Uno minecraft:stick 1 {color:5}", "Uno /unbreakable");
        assertTrue(received("Uno").contains("Item in your hand is now unbreakable!"));
        assertTrue(heldTag("Uno").getBoolean("Unbreakable"));
        // The Unbreakable flag is added to the existing tag, so color 5 stays.
        assertEquals(5, heldTag("Uno").func_74762_e("color"));
        play("hold Uno minecraft:stick", "wear Uno minecraft:diamond_sword", "Uno /unbreakable all", "Uno /unbreakable foo", "/unbreakable");
        EntityPlayerMP p = player("Uno");
        assertTrue(heldTag("Uno").getBoolean("Unbreakable"));
        assertTrue(p.func_184582_a(EntityEquipmentSlot.HEAD).func_77978_p().getBoolean("Unbreakable"));
        // The shared empty stack still has no tag, so "all" skipped empty slots instead of tagging
        // them.
        assertFalse(ItemStack.EMPTY.func_77942_o());
        String r = received("Uno");
        assertTrue(r.contains("All items in your inventory and armor slots are now unbreakable!"));
        assertTrue(r.contains("Invalid usage. Use /unbreakable or /unbreakable all."));
        assertTrue(consoleReceived().contains("Only players can use this command!"));
    }

    @Test
    public void changeMySusanooColor() {
        play("join Sus", "hold Sus minecraft:stick 1 {color:1}", "Sus /changeMySusanooColor 3A7BD5");
        // The hex is read in base 16, so 3A7BD5 becomes 3832789.
        assertEquals(3832789, heldTag("Sus").func_74762_e("color"));
        play("Sus /changeMySusanooColor FFF", "Sus /changeMySusanooColor GGGGGG");
        String r = received("Sus");
        assertTrue(r.contains("§cPlease enter a valid 6-digit HEX color without the #"));
        assertTrue(r.contains("§cInvalid HEX color!"));
        // Both bad inputs leave the color unchanged.
        assertEquals(3832789, heldTag("Sus").func_74762_e("color"));
        play("hold Sus minecraft:stick", "Sus /changeMySusanooColor FF0000", "hold Sus minecraft:stick 0",
                "Sus /changeMySusanooColor FF0000", "/changeMySusanooColor FF0000");
        r = received("Sus");
        assertTrue(r.contains("§cThis Item isnt a MS/EMS or has no Susanoo color!"));
        assertTrue(r.contains("§cYou are not a MS/EMS"));
        assertTrue(consoleReceived().contains("§cOnly players can execute this command!"));
    }

    @Test
    public void nomEvolveNeedsSharinganHelmet() {
        play("join Nom", "Nom /nomEvolve", "wear Nom minecraft:diamond_sword", "Nom /nomEvolve");
        // Both attempts fail: first with nothing on the head, then with a non-Sharingan item
        // there.
        assertTrue(received("Nom").contains("You must have a Sharingan equipped to use this command.\nYou must have a Sharingan"));
        assertFalse(player("Nom").func_192039_O().getCompleted().contains("narutomod:mangekyosharinganopened"));
        play("wear Nom narutomod:sharinganhelmet", "Nom /nomEvolve");
        assertTrue(player("Nom").func_192039_O().getCompleted().contains("narutomod:mangekyosharinganopened"));
    }

    @Test
    public void viewInvOpensTargetInventory() {
        play("join Vio", "op Vio", "join Tom", "join Vin", "hold Tom minecraft:stick 3");
        // out returns the text the command printed, here the listing of Tom's slot 0.
        assertTrue(out("Vio /viewInv Tom").contains("Vio sees the inventory: [0] 3x minecraft:stick"));
        // A missing player, a missing argument, a non-op player and the console each get their own
        // refusal.
        play("Vio /viewInv Nobody", "Vio /viewInv", "Vin /viewInv Tom", "/viewInv Tom");
        String r = received("Vio");
        assertTrue(r.contains("§cPlayer not found."));
        assertTrue(r.contains("§cUsage: /viewInv <player>"));
        assertTrue(received("Vin").contains("You do not have permission"));
        assertTrue(consoleReceived().contains("This command can only be executed by a player."));
    }

    @Test
    public void loginWarning() {
        play("join Wel");
        // A joining player receives the three-line warning, each line with its own formatting
        // code.
        assertTrue(received("Wel").contains("§cThis is NOT the official Naruto Origins Mod!\n§lThis version was created by Robin.\n"
                + "§6keep in mind that this version is a testing version."));
    }

    @Test
    public void customPathwaySetsChakra() {
        play("join Cpw");
        new CustomPathwayBridalia<>(player("Cpw")).adjustChakra(42.5);
        // A new player's chakra is 100, as the chakra test shows, so reading back 42.5 means
        // adjustChakra sets the amount instead of adding to it.
        assertEquals(42.5, Chakra.pathway(player("Cpw")).getAmount(), 1e-9);
    }
}
