package com.alsavia.narutoorigin.Teams;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Cancels damage between two players in the same team. It must be registered on the Forge event
 * bus to run.
 */
public class TeamDamageHandlerBridalia
{
	@SubscribeEvent
	public void onLivingHurt(LivingHurtEvent event)
	{
		// Ensure the entity being hurt is a player
		if (!(event.getEntity() instanceof EntityPlayerMP)) return;

		EntityPlayerMP target = (EntityPlayerMP) event.getEntity();

		// Ensure the attacker is a player
		if (event.getSource().func_76346_g() instanceof EntityPlayerMP)
		{
			EntityPlayerMP attacker = (EntityPlayerMP) event.getSource().func_76346_g();

			// Get teams for both players using player names
			BridaliaTeam targetTeam = BridaliaTeamsRegistry.getTeamForPlayer(target.func_70005_c_());
			// Because targetTeam must be non-null, players without a team can always hurt each
			// other.
			BridaliaTeam attackerTeam = BridaliaTeamsRegistry.getTeamForPlayer(attacker.func_70005_c_());

			// If they belong to the same team, cancel the damage event
			if (targetTeam != null && targetTeam.equals(attackerTeam)) event.setCanceled(true);
		}
	}
}
