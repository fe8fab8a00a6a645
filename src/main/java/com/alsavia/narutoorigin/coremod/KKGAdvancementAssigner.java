/*
 * Grants advancements and items for each entry in a player's comma-separated KKG value, using
 * NarutoOriginsConfig.kkgMappings keyed by lowercased name. Each matched entry runs an advancement
 * grant command and, when the mapping names an item outside the narutomod namespace, gives one of
 * that item or drops it if the inventory is full.
 */
package com.alsavia.narutoorigin.coremod;

import com.alsavia.narutoorigin.config.NarutoOriginsConfig;

import java.util.Locale;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class KKGAdvancementAssigner {

    private final PlayerDataManager playerDataManager;
    private final MinecraftServer server;

    public KKGAdvancementAssigner(PlayerDataManager playerDataManager, MinecraftServer server) {
        this.playerDataManager = playerDataManager;
        this.server = server;
    }

    /**
     * Assigns KKG advancements and grants items based on config-defined IDs.
     */
    public void assignKKGAdvancement(EntityPlayerMP player) {
        String playerName = player.func_70005_c_();
        String worldName = player.func_71121_q().func_72912_H().func_76065_j();
        PlayerData playerData = playerDataManager.getPlayerData(playerName, worldName);

        String kkg = playerData.getKkg();
        // The whole method is skipped for "no KKG", an empty value or a missing server, with no
        // chat message in those cases.
        if (kkg == null || kkg.equals("no KKG") || kkg.isEmpty() || server == null) {
            return;
        }

        String[] kkgs = kkg.split(",");
        for (String part : kkgs) {
            // A value such as "Ice, Lava" yields the keys "ice" and "lava"; an unknown key is
            // reported with the untrimmed text and the loop carries on with the remaining entries.
            String key = part.trim().toLowerCase(Locale.ROOT);

            // Look up config-driven KKG mapping
            NarutoOriginsConfig.KKGMapping map = NarutoOriginsConfig.kkgMappings.get(key);
            if (map == null) {
                player.func_145747_a(new TextComponentString(TextFormatting.RED + "Unknown KKG type: " + part));
                continue;
            }

            // The "from" form grants the mapped advancement together with all of its descendants
            // in the advancement tree.
            server.func_71187_D().func_71556_a(server, "advancement grant " + playerName + " from " + map.advancementId);

            // Give corresponding item if specified
            if (map.itemId != null && !map.itemId.isEmpty() && !map.itemId.startsWith("narutomod:")) {
                Item item = Item.func_111206_d(map.itemId);
                if (item == null) {
                    player.func_145747_a(new TextComponentString(TextFormatting.RED + "Unknown item id: " + map.itemId));
                } else {
                    ItemStack stack = new ItemStack(item, 1);
                    if (!player.func_191521_c(stack)) {
                        player.func_70099_a(stack, 0.0F);
                    }
                }
            }
        }
    }
}
