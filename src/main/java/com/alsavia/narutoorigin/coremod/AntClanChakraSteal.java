/*
 * Lets members of the listed clans drain chakra when a server player attacks. Against another
 * player, it moves ten percent of the target's current chakra to the attacker. Against any other
 * living target, it adds one percent of the attacker's own maximum. Amounts are added by calling
 * consume with a negated value.
 */
package com.alsavia.narutoorigin.coremod;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.narutomod.Chakra;

public class AntClanChakraSteal {

	private final PlayerDataManager playerDataManager;
	private static final List<String> ELIGIBLE_CLANS = Arrays.asList("Ant", "King");

	public AntClanChakraSteal(PlayerDataManager playerDataManager) {
		this.playerDataManager = playerDataManager;
	}

	@SubscribeEvent
	public void onPlayerAttack(AttackEntityEvent event) {
		// This returns at once when the attacker's world has field_72995_K set, before any lookup.
		if (event.getEntity().field_70170_p.field_72995_K)
			return;
		if (!(event.getEntity() instanceof EntityPlayerMP))
			return;
		EntityPlayerMP attacker = (EntityPlayerMP) event.getEntity();
		PlayerData attackerData = playerDataManager.getPlayerData(attacker.func_70005_c_(),
				attacker.field_70170_p.func_72912_H().func_76065_j());
		// A missing record, or a clan not in the list, ends the handler before the target is
		// examined.
		if (attackerData == null || !ELIGIBLE_CLANS.contains(attackerData.getClan())) {
			return;
		}

		if (!(event.getTarget() instanceof EntityLivingBase))
			return;
		EntityLivingBase target = (EntityLivingBase) event.getTarget();
		Chakra.Pathway attackerPathway = Chakra.pathway(attacker);
		Chakra.Pathway targetPathway = Chakra.pathway(target);

		if (target instanceof EntityPlayer) {
			double targetCurrentChakra = targetPathway.getAmount();
			// Example: a target holding 250 chakra loses 25, and the attacker receives
			// consume(-25). A target with 0 transfers nothing.
			double stealAmount = targetCurrentChakra * 0.10;
			targetPathway.consume(stealAmount);
			attackerPathway.consume(-stealAmount);
		} else {
			// Example: an attacker with a maximum of 400 gains 4 on each qualifying hit, whatever
			// the target holds.
			double regenAmount = attackerPathway.getMax() * 0.01;
			attackerPathway.consume(-regenAmount);
		}
	}

	

}
