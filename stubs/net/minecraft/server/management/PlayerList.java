// Stand-in for Minecraft 1.12.2's PlayerList: the players online, bans and operators; logging in and out.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<EntityPlayerMP> players = new ArrayList<>();
	private final UserListBans bans = new UserListBans();
	public final Set<String> ops = new HashSet<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public EntityPlayerMP func_152612_a(String name) {
		for (EntityPlayerMP player : players) {
			if (player.func_70005_c_().equalsIgnoreCase(name)) return player;
		}
		return null;
	}

	public List<EntityPlayerMP> func_181057_v() { return players; }

	public EntityPlayerMP func_177451_a(UUID id) {
		for (EntityPlayerMP player : players) {
			if (player.func_110124_au().equals(id)) return player;
		}
		return null;
	}

	public void func_148539_a(ITextComponent component) {
		for (EntityPlayerMP player : new ArrayList<>(players)) player.func_145747_a(component);
		server.func_145747_a(component);
	}

	public UserListBans func_152608_h() { return bans; }

	/** Logs the player in, unless banned; returns the ban reason when refused. */
	public String login(EntityPlayerMP player) {
		String reason = bans.getBanReason(player.func_146103_bH());
		if (reason != null) return reason;
		server.func_152358_ax().addEntry(player.func_146103_bH());
		players.add(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return null;
	}

	public void logout(EntityPlayerMP player) {
		if (!players.remove(player)) return;
		// Saves before PlayerLoggedOutEvent, whereas Minecraft posts the event first, so changes a
		// logout handler makes are not saved here.
		player.save();
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
	}
}
