/*
 * Declares the mod to Forge and hands each of the four lifecycle events straight to the side's
 * proxy. The class keeps no state of its own and registers nothing itself.
 */
package net.mcreator.jigendanretsu;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@Mod(modid = JigenDanretsu.MODID, name = "JigenDanretsu", version = JigenDanretsu.VERSION)
public class JigenDanretsu {
	public static final String MODID = "jigendanretsu";
	public static final String VERSION = "1.0";
	/**
	 * Forge fills this with the client or server class named here before pre-init, so each handler
	 * below calls it without a null check.
	 */
	@SidedProxy(clientSide = "net.mcreator.jigendanretsu.ClientProxyJigenDanretsu", serverSide = "net.mcreator.jigendanretsu.ServerProxyJigenDanretsu")
	public static IProxyJigenDanretsu proxy;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		proxy.preInit(event);
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		proxy.init(event);
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		proxy.postInit(event);
	}

	@Mod.EventHandler
	public void serverLoad(FMLServerStartingEvent event) {
		proxy.serverLoad(event);
	}
}
