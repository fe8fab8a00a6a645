/*
 * Gives a player one item looked up by the registry id narutomod:senjutsu, with a Type tag that
 * holds the senjutsu name in lower case. A null or empty name, or the exact text "no Senjutsu",
 * gives nothing, and so does an id that resolves to null.
 */
package com.alsavia.narutoorigin.coremod;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public class SenjutsuAssigner {

    public void assignSenjutsu(EntityPlayerMP player, String senjutsuType) {
        // The null test comes first, so equals and isEmpty are never called on null; "no Senjutsu"
        // is matched with exact case only.
        if (senjutsuType == null || senjutsuType.equals("no Senjutsu") || senjutsuType.isEmpty()) {
            return;
        }

        Item senjutsuScroll = Item.field_150901_e.func_82594_a(new ResourceLocation("narutomod", "senjutsu"));
        if (senjutsuScroll == null) {
            return;
        }

        ItemStack stack = new ItemStack(senjutsuScroll, 1);

        // A fresh stack usually has no tag, so a new compound is the common path; for example,
        // type "Fire" is stored as "fire".
        NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
        tag.func_74778_a("Type", senjutsuType.toLowerCase());
        stack.func_77982_d(tag);

        // Drop the item when the inventory is full
        if (!player.field_71071_by.func_70441_a(stack)) {
            player.func_71019_a(stack, false);
        }
    }
}
