/*
 * Decorates chat lines and player display names with the rank names from RankManager, picking one
 * color for the whole tag. For each event the player's entry in RankManager.playerRanks, keyed by
 * func_70005_c_, is looked up, and a prefix or suffix key only counts if it is also in
 * RankManager.ranks. The prefix rank's color wins, and the suffix rank's color is used only when
 * no prefix applies. Both handlers repeat the same choice and differ only in what they build: a
 * chat component ending in a white ": " and the message, or a display name.
 */
package com.alsavia.narutoorigin.ranks;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class RankChatEventBridalia {
	private static final HashMap<String, TextFormatting> colorMap = new HashMap<>();

	static {
		colorMap.put("BLACK", TextFormatting.BLACK);
		colorMap.put("DARK_BLUE", TextFormatting.DARK_BLUE);
		colorMap.put("DARK_GREEN", TextFormatting.DARK_GREEN);
		colorMap.put("DARK_AQUA", TextFormatting.DARK_AQUA);
		colorMap.put("DARK_RED", TextFormatting.DARK_RED);
		colorMap.put("DARK_PURPLE", TextFormatting.DARK_PURPLE);
		colorMap.put("GOLD", TextFormatting.GOLD);
		colorMap.put("GRAY", TextFormatting.GRAY);
		colorMap.put("DARK_GRAY", TextFormatting.DARK_GRAY);
		colorMap.put("BLUE", TextFormatting.BLUE);
		colorMap.put("GREEN", TextFormatting.GREEN);
		colorMap.put("AQUA", TextFormatting.AQUA);
		colorMap.put("RED", TextFormatting.RED);
		colorMap.put("LIGHT_PURPLE", TextFormatting.LIGHT_PURPLE);
		colorMap.put("YELLOW", TextFormatting.YELLOW);
		colorMap.put("WHITE", TextFormatting.WHITE);
	}

	@SubscribeEvent
	public void onChat(ServerChatEvent event) {
		EntityPlayer player = event.getPlayer();
		PlayerRankData data = RankManager.playerRanks.get(player.func_70005_c_());
		if (data != null) {
			String prefixStr = "";
			String suffixStr = "";
			TextFormatting dominantColor = TextFormatting.WHITE; // Default color for player name

			if (data.getPrefix() != null && RankManager.ranks.containsKey(data.getPrefix())) {
				RankBridalia prefixRank = RankManager.ranks.get(data.getPrefix());
				// The stored color string is upper-cased before func_96300_b, so "red" and "RED"
				// both match; a name it does not know returns null, which falls back to white
				// below.
				dominantColor = TextFormatting.func_96300_b(prefixRank.getColor().toUpperCase());
				if (dominantColor == null) {
					dominantColor = TextFormatting.WHITE; // Default to white if invalid color
				}
				prefixStr = dominantColor + prefixRank.getName();
			}

			if (data.getSuffix() != null && RankManager.ranks.containsKey(data.getSuffix())) {
				RankBridalia suffixRank = RankManager.ranks.get(data.getSuffix());
				if (prefixStr.isEmpty()) {
					dominantColor = TextFormatting.func_96300_b(suffixRank.getColor().toUpperCase());
					if (dominantColor == null) {
						dominantColor = TextFormatting.WHITE;
					}
				}
				// The suffix takes dominantColor, not its own color, whenever a prefix applied.
				// For example, prefix "Hokage" colored red and suffix "Anbu" colored blue give a
				// red "Hokage", a red name and a red "Anbu".
				suffixStr = dominantColor + suffixRank.getName();
			}

			String playerNameWithColor = dominantColor + player.func_70005_c_();
			String finalMessage;
			// Four branches instead of one concatenation, so a missing prefix or suffix leaves no
			// stray space around the name.
			if (!prefixStr.isEmpty() && !suffixStr.isEmpty()) {
				finalMessage = prefixStr + " " + playerNameWithColor + " " + suffixStr + TextFormatting.WHITE
						+ ": " + event.getMessage();
			} else if (!prefixStr.isEmpty()) {
				finalMessage = prefixStr + " " + playerNameWithColor + TextFormatting.WHITE + ": "
						+ event.getMessage();
			} else if (!suffixStr.isEmpty()) {
				finalMessage = playerNameWithColor + " " + suffixStr + TextFormatting.WHITE + ": "
						+ event.getMessage();
			} else {
				finalMessage = playerNameWithColor + TextFormatting.WHITE + ": " + event.getMessage();
			}
			// The whole chat component is replaced, so the line shows only this tag, name and
			// message; the message is appended as plain text after the white reset.
			event.setComponent(new TextComponentString(finalMessage));
		}
	}

	@SubscribeEvent
	public void onNameFormat(PlayerEvent.NameFormat event) {
		EntityPlayer player = event.getEntityPlayer();
		PlayerRankData data = RankManager.playerRanks.get(player.func_70005_c_());
		if (data != null) {
			String prefixStr = "";
			String suffixStr = "";
			TextFormatting dominantColor = TextFormatting.WHITE; // Default color for player name

			if (data.getPrefix() != null && RankManager.ranks.containsKey(data.getPrefix())) {
				RankBridalia prefixRank = RankManager.ranks.get(data.getPrefix());
				dominantColor = TextFormatting.func_96300_b(prefixRank.getColor().toUpperCase());
				if (dominantColor == null) {
					dominantColor = TextFormatting.WHITE; // Default to white if invalid color
				}
				prefixStr = dominantColor + prefixRank.getName();
			}

			if (data.getSuffix() != null && RankManager.ranks.containsKey(data.getSuffix())) {
				RankBridalia suffixRank = RankManager.ranks.get(data.getSuffix());
				if (prefixStr.isEmpty()) {
					dominantColor = TextFormatting.func_96300_b(suffixRank.getColor().toUpperCase());
					if (dominantColor == null) {
						dominantColor = TextFormatting.WHITE;
					}
				}
				suffixStr = dominantColor + suffixRank.getName();
			}

			// Apply the dominant color to the player's name
			String playerNameWithColor = dominantColor + player.func_70005_c_();
			String finalName;
			if (!prefixStr.isEmpty() && !suffixStr.isEmpty()) {
				finalName = prefixStr + " " + playerNameWithColor + " " + suffixStr;
			} else if (!prefixStr.isEmpty()) {
				finalName = prefixStr + " " + playerNameWithColor;
			} else if (!suffixStr.isEmpty()) {
				finalName = playerNameWithColor + " " + suffixStr;
			} else {
				// Unlike onChat, a player whose data has no valid prefix or suffix keeps an
				// uncolored name here, with no white code in front.
				finalName = player.func_70005_c_();
			}
			event.setDisplayname(finalName); // Modifies name above head
		} else {event.setDisplayname(player.func_70005_c_());} // no rank data
	}
}
