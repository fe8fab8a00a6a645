/*
 * Keeps the clan effects of players with a claimed origin from lapsing. Every 20th server tick it
 * refreshes all such online players. At the end of every tick it also refreshes players queued by
 * finishing use of one item type, or by any potion on them expiring or being removed. The queue is
 * a set of UUIDs shared by the event handlers and the tick handler, so several events for one
 * player in a tick cause one refresh.
 */
package com.alsavia.narutoorigin.coremod;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class ClanEffectPersistenceHandler {
    private final PlayerDataManager playerDataManager;
    /**
     * Filled by the event handlers and emptied at the end of each server tick.
     */
    private final Set<UUID> pending = new HashSet<>();
    /**
     * Server ticks since the last periodic refresh, counting up from 0 to REFRESH_PERIOD_TICKS.
     */
    private int tick;

    public ClanEffectPersistenceHandler(PlayerDataManager playerDataManager) {
        this.playerDataManager = playerDataManager;
    }

    @SubscribeEvent
    public void onMilkFinished(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntityLiving() instanceof EntityPlayerMP)) return;
        ItemStack stack = event.getItem();
        if (stack.func_77973_b() == Items.field_151117_aB) {
            // The player is queued rather than refreshed at once, so the refresh happens at the
            // end of the server tick.
            queue((EntityPlayerMP) event.getEntityLiving());
        }
    }

    @SubscribeEvent
    public void onPotionExpired(PotionEvent.PotionExpiryEvent event) {
        // Expiry and removal queue the player whichever potion it was, so losing an effect
        // unrelated to the clan also triggers a refresh.
        if (event.getEntityLiving() instanceof EntityPlayerMP) {
            queue((EntityPlayerMP) event.getEntityLiving());
        }
    }

    @SubscribeEvent
    public void onPotionRemoved(PotionEvent.PotionRemoveEvent event) {
        if (event.getEntityLiving() instanceof EntityPlayerMP) {
            queue((EntityPlayerMP) event.getEntityLiving());
        }
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Work happens once per server tick, at END. A missing server instance skips the tick and
        // leaves both the counter and the queue untouched.
        if (event.phase != TickEvent.Phase.END) return;
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        if (server == null) return;

        // periodic refresh
        if (++tick >= ClanEffectManager.REFRESH_PERIOD_TICKS) {
            tick = 0;
            for (EntityPlayerMP player : server.func_184103_al().func_181057_v()) {
                PlayerData data = playerDataManager.getPlayerData(
                        player.func_70005_c_(),
                        player.field_70170_p.func_72912_H().func_76065_j());
                // Players without a claimed origin or a clan are left as they are; nothing is
                // removed here.
                if (data != null && data.hasClaimedOrigin()) {
                    String clan = data.getClan();
                    if (clan != null && !clan.isEmpty()) {
                        ClanEffectManager.applyOrRefreshEffects(player, clan);
                    }
                }
            }
        }

        if (!pending.isEmpty()) {
            // Iterating a copy keeps the loop unaffected by queue calls made while effects are
            // applied, and the clear afterwards drops those too. A player both refreshed above and
            // queued is passed again, but the just-applied 40-tick effect fails every reapply
            // test, so nothing changes.
            for (UUID id : new HashSet<>(pending)) {
                EntityPlayerMP p = server.func_184103_al().func_177451_a(id);
                // A queued UUID with no online player is skipped and then discarded by the clear
                // below.
                if (p != null) {
                    PlayerData data = playerDataManager.getPlayerData(
                            p.func_70005_c_(),
                            p.field_70170_p.func_72912_H().func_76065_j());
                    if (data != null && data.hasClaimedOrigin()) {
                        String clan = data.getClan();
                        if (clan != null && !clan.isEmpty()) {
                            ClanEffectManager.applyOrRefreshEffects(p, clan);
                        }
                    }
                }
            }
            pending.clear();
        }
    }

    private void queue(EntityPlayerMP player) {
        pending.add(player.func_110124_au());
    }
}
