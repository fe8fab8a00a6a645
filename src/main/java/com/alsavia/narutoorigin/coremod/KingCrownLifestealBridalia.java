package com.alsavia.narutoorigin.coremod;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Heals players whose clan is "King" or "Crooked_Crown" on every attack event. The heal comes from
 * the attacker's own attributes, not from the damage the target actually takes.
 */
public class KingCrownLifestealBridalia {
    private final PlayerDataManager playerDataManager;
    private static final List<String> ELIGIBLE_CLANS = Arrays.asList("King", "Crooked_Crown");

    public KingCrownLifestealBridalia(PlayerDataManager playerDataManager) {
        this.playerDataManager = playerDataManager;
    }

    @SubscribeEvent
    public void onPlayerAttack(AttackEntityEvent event) {
        // Ensure the event occurs on the server side only
        if (event.getEntity().field_70170_p.field_72995_K) return;

        // The player is the one doing the attack
        if (!(event.getEntity() instanceof EntityPlayerMP)) return;

        EntityPlayerMP attacker = (EntityPlayerMP) event.getEntity();
        // Player data is looked up by player name plus the world name. Players with no stored data
        // get no heal.
        PlayerData attackerData = playerDataManager.getPlayerData(attacker.func_70005_c_(), attacker.field_70170_p.func_72912_H().func_76065_j());

        if (attackerData == null || !ELIGIBLE_CLANS.contains(attackerData.getClan())) {
            return; // Attacker is not eligible for lifesteal
        }

        // The target entity that is being attacked
        if (!(event.getTarget() instanceof EntityLivingBase)) return;
        EntityLivingBase target = (EntityLivingBase) event.getTarget();

        // --- Full Damage Calculation Start ---
        // 1. Get base attack damage from the player's attributes
        float attackDamage = (float)attacker.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        
        // 2. Apply the attack cooldown multiplier
        float cooldown = attacker.func_184825_o(0.5f);
        // The cooldown factor scales base damage. For example, base 7 at full charge gives 7; a
        // half-charged swing gives less.
        float damage = cooldown * attackDamage;

        // 3. Calculate lifesteal (10%) + fixed heal (4)
        float lifestealAmount = damage * 0.1f;
        float fixedHeal = 4.0f;
        // Worked example: damage 7 gives 0.7 + 4 = 4.7. Even a zero-damage swing heals 4.
        float totalHeal = lifestealAmount + fixedHeal;
        // --- Full Damage Calculation End ---

        // Heal the attacker for the final amount
        float maxHealth = attacker.func_110138_aP();
        float currentHealth = attacker.func_110143_aJ();

        // Healing past max health goes into absorption. Example: health 18 of 20 with a heal of
        // 4.7 heals 2 and adds 2.7 absorption. This code puts no cap on absorption.
        if (currentHealth + totalHeal > maxHealth) {
            float overheal = (currentHealth + totalHeal) - maxHealth;
            attacker.func_70691_i(maxHealth - currentHealth); // Heal up to max health
            attacker.func_110149_m(attacker.func_110139_bj() + overheal); // Add excess as absorption
        } else {
            attacker.func_70691_i(totalHeal);
        }
    }
}
