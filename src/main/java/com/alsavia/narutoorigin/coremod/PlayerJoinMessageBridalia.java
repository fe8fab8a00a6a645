/*
 * On each PlayerLoggedInEvent passed to onPlayerJoin, a three-line coloured notice is built and
 * handed to the joining player through func_145747_a. The handler only runs when an instance of
 * this class is registered on a Forge event bus, and it only acts for EntityPlayerMP players.
 */
package com.alsavia.narutoorigin.coremod;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class PlayerJoinMessageBridalia {
    private static final boolean SHOW_WARNING = true;
    
    @SubscribeEvent
    public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // The instanceof check limits the notice to EntityPlayerMP players; any other player type
        // gets nothing.
        if (event.player instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) event.player;
            
            // The embedded newlines split the notice into three lines, and each line starts with
            // its own formatting code.
            String message = TextFormatting.RED + "This is NOT the official Naruto Origins Mod!\n" + 
            		TextFormatting.BOLD + "This version was created by Robin.\n" + 
                          TextFormatting.GOLD + "keep in mind that this version is a testing version.";
            
            player.func_145747_a(new TextComponentString(message));
        }
    }
}
