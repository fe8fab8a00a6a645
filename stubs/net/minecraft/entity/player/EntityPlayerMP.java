// Stand-in for Minecraft 1.12.2's EntityPlayerMP: a player on the server, with connection, advancements, permission level and received messages; its inventory is saved in the world's playerdata/<uuid>.dat.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
	public final MinecraftServer server;
	public NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);
	private final PlayerAdvancements advancements;
	private final File dataFile;
	/** Every line this player received, as printed. */
	public final List<String> received = Collections.synchronizedList(new ArrayList<>());

	public EntityPlayerMP(MinecraftServer server, GameProfile profile) {
		super(server.func_71218_a(0), profile);
		this.server = server;
		File worldDir = server.func_71218_a(0).func_72860_G().func_75765_b();
		this.advancements = new PlayerAdvancements(server.func_191949_aK(), new File(worldDir, "advancements/" + profile.getId() + ".json"));
		this.dataFile = new File(worldDir, "playerdata/" + profile.getId() + ".dat");
		if (dataFile.exists()) {
			try (FileInputStream in = new FileInputStream(dataFile)) {
				field_71071_by.readFromNBT(CompressedStreamTools.func_74796_a(in).func_150295_c("Inventory", 10));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public World func_71121_q() { return field_70170_p; }

	public PlayerAdvancements func_192039_O() { return advancements; }

	@Override
	public void func_145747_a(ITextComponent component) {
		// Messages are recorded and printed here; the game sends them to the client as a chat
		// packet.
		received.add(component.getFormattedText());
		System.out.println("[" + func_70005_c_() + "] " + component.getFormattedText());
	}

	@Override
	public boolean func_70003_b(int permLevel, String commandName) {
		// The command name is ignored and any op gets level 4; the game reads each op's own level
		// and exempts some commands by name.
		return (server.func_184103_al().ops.contains(func_70005_c_().toLowerCase()) ? 4 : 0) >= permLevel;
	}

	/** Writes the inventory and advancements to the world folder, as the game does on logout. */
	public void save() {
		advancements.save();
		NBTTagCompound data = new NBTTagCompound();
		data.func_74782_a("Inventory", field_71071_by.writeToNBT());
		dataFile.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(dataFile)) {
			CompressedStreamTools.func_74799_a(data, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
