/*
 * Checks that the bundled item mods hook into the game: the four test armour pieces and the
 * creative tab with its icon item are registered, the jutsu XP gem grants battle XP when used, and
 * each mod's client proxy adds its domain to the OBJ model loader in preInit.
 */
package com.bridalia.ratjaseyes;

import static org.junit.Assert.*;

import com.alsavia.narutoorigin.ServerTestBase;
import com.bridalia.ratjaseyes.creativetab.TabRatjasEyes;
import com.bridalia.ratjaseyes.item.ItemCreativetab;
import com.bridalia.ratjaseyes.item.ItemTestArmor;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;
import net.mcreator.jigendanretsu.JigenDanretsu;
import net.mcreator.originitems.OriginItems;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.narutomod.PlayerTracker;
import org.junit.Test;

public class ItemModsTest extends ServerTestBase {
    @Test
    public void ratjasEyesArmourAndTabRegistered() {
        // The three arrays are index-aligned, so helmet goes with HEAD and boots with FEET; each
        // registry name is ratjaseyes:testarmor followed by the piece name.
        Item[] holders = {ItemTestArmor.helmet, ItemTestArmor.body, ItemTestArmor.legs, ItemTestArmor.boots};
        String[] names = {"helmet", "body", "legs", "boots"};
        EntityEquipmentSlot[] slots = {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET};
        for (int i = 0; i < 4; i++) {
            Item item = Item.func_111206_d("ratjaseyes:testarmor" + names[i]);
            assertSame(item, holders[i]);
            assertEquals(slots[i], ((ItemArmor) item).armorType);
        }
        assertEquals("tabratjaseyes", TabRatjasEyes.tab.getTabLabel());
        assertNotNull(ItemCreativetab.block);
        assertSame(Item.func_111206_d("ratjaseyes:creativetab"), ItemCreativetab.block);
        // The tab's icon stack must hold the same creativetab item instance, not merely an equal
        // one.
        assertSame(ItemCreativetab.block, TabRatjasEyes.tab.func_78016_d().func_77973_b());
    }

    @Test
    public void jutsuXpGemGivesBattleXpAndIsUsedUp() {
        // Ann holds a stack of 3 gems and uses it once; 50 battle XP and a count of 2 are
        // expected, so one use consumes exactly one gem.
        play("join Ann", "hold Ann originitems:jutsuxpgem 3", "use Ann");
        ItemStack held = player("Ann").func_184614_ca();
        assertEquals(50.0, PlayerTracker.getBattleXp(player("Ann")), 1e-9);
        assertEquals(2, held.getCount());
        assertEquals(32, held.getMaxStackSize());
    }

    @Test
    public void modsLoadedAndClientProxiesAddObjDomains() throws Exception {
        // Each mod's client proxy class is named in the @SidedProxy annotation on its public proxy
        // field; it is built with its no-argument constructor and handed a null event, so preInit
        // must not read the event.
        for (Class<?> mod : Arrays.asList(RatjasEyes.class, OriginItems.class, JigenDanretsu.class)) {
            String client = mod.getField("proxy").getAnnotation(SidedProxy.class).clientSide();
            Object proxy = Class.forName(client).newInstance();
            proxy.getClass().getMethod("preInit", FMLPreInitializationEvent.class).invoke(proxy, (Object) null);
        }
        // domains is a private field, so the singleton's set is read through reflection.
        Field field = OBJLoader.class.getDeclaredField("domains");
        field.setAccessible(true);
        assertTrue(((Set<?>) field.get(OBJLoader.INSTANCE)).containsAll(Arrays.asList("ratjaseyes", "originitems", "jigendanretsu")));
    }
}
