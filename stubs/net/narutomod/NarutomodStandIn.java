// Stand-in for the host mod itself: registers the items the bundle looks up, declares the advancements it grants or revokes, and has the /ninjaxp <amount> command (adds that much battle XP to its sender).
package net.narutomod;

import java.util.Collections;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod(modid = "narutomod")
public class NarutomodStandIn {
	private static final String[] ADVANCEMENTS = {"narutomod:sharinganopened", "narutomod:mangekyosharinganopened",
			"narutomod:byakuganopened", "narutomod:rinneganawakened", "ahznbcursemarkaddon:ketsuryuganopened",
			"narutomod:achievementmedicalgenin", "narutomod:mokuton_acquired", "narutomod:hyoton_acquired",
			"narutomod:yooton_acquired", "narutomod:futton_acquired", "narutomod:bakuton_acquired", "narutomod:jiton_acquired",
			"narutomod:shakuton_acquired", "narutomod:ranton_acquired", "narutomod:kekkei_tota_awakened",
			"narutomod:shikotsumyaku_acquired"};

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		event.getRegistry().registerAll(new Item().setRegistryName("summoning_contract"), new Item().setRegistryName("senjutsu"),
				new Item().setRegistryName("sharinganhelmet"), new Item().setRegistryName("ahznbcursemarkaddon:ketsuryuganoffhelmet"));
	}

	@Mod.EventHandler
	public void serverStarting(FMLServerStartingEvent event) {
		for (String id : ADVANCEMENTS) event.getServer().func_191949_aK().declare(new ResourceLocation(id), Collections.emptyList());
		event.registerServerCommand(new CommandBase() {
			@Override
			public String func_71517_b() { return "ninjaxp"; }

			@Override
			public String func_71518_a(ICommandSender sender) { return "/ninjaxp <amount>"; }

			@Override
			public boolean func_184882_a(MinecraftServer server, ICommandSender sender) { return sender instanceof EntityPlayer; }

			@Override
			public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws WrongUsageException {
				if (args.length != 1 || !args[0].matches("-?\\d+(\\.\\d+)?")) throw new WrongUsageException(func_71518_a(sender));
				PlayerTracker.addBattleXp((EntityPlayer) sender, Double.parseDouble(args[0]));
				sender.func_145747_a(new TextComponentString("Added " + args[0] + " battle XP"));
			}
		});
	}
}
