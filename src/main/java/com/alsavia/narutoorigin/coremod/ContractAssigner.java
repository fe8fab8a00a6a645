/*
 * Gives a player one narutomod summoning_contract item whose "Type" tag is the lowercased tenth
 * field of a claim record, dropping it when the inventory is full. A missing tenth field, an empty
 * value or "no Contract" skips the grant, as does an unregistered item.
 */
package com.alsavia.narutoorigin.coremod;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public class ContractAssigner {

    public void assignContract(EntityPlayerMP player, String[] claimData) {
        String contract = (claimData.length > 9) ? claimData[9] : "no Contract";
        if (contract == null || contract.equals("no Contract") || contract.isEmpty()) {
            return;
        }

        Item item = Item.field_150901_e.func_82594_a(new ResourceLocation("narutomod", "summoning_contract"));
        if (item == null) {
            return;
        }

        ItemStack contractStack = new ItemStack(item, 1);
        NBTTagCompound nbt = contractStack.func_77942_o() ? contractStack.func_77978_p() : new NBTTagCompound();
        nbt.func_74778_a("Type", contract.toLowerCase());
        contractStack.func_77982_d(nbt);

        if (!player.field_71071_by.func_70441_a(contractStack)) {
            player.func_71019_a(contractStack, false);
        }
    }
}
