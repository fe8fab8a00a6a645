package com.bridalia.ratjaseyes;

import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Mod entry point that forwards all four lifecycle events to the side's proxy. During pre-init it
 * discovers elements and subscribes itself to the event bus. It then registers the collected item
 * suppliers when the item registry event fires, and element models when the client model event
 * fires.
 */
@Mod(modid = RatjasEyes.MODID, name = "RatjasEyes", version = RatjasEyes.VERSION)
public class RatjasEyes {
	public static final String MODID = "ratjaseyes";
	public static final String VERSION = "1.0";
	/**
	 * Forge sets this to the client or server class named here before any lifecycle handler runs,
	 * so the handlers call it without a null check.
	 */
	@SidedProxy(clientSide = "com.bridalia.ratjaseyes.ClientProxyRatjasEyes", serverSide = "com.bridalia.ratjaseyes.ServerProxyRatjasEyes")
	public static IProxyRatjasEyes proxy;
	/**
	 * Shared by pre-init and both bus subscribers; it stays empty until preInit fills it.
	 */
	public ElementsRatjasEyes elements = new ElementsRatjasEyes();

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// Registry events fire after pre-init, so registering here is early enough
		MinecraftForge.EVENT_BUS.register(this);
		elements.preInit(event);
		// Elements are initialised before any proxy code runs.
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

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		// Each supplier is called here, so items are built only when the registry asks. With three
		// suppliers the array holds three fresh items. A supplier added after this event has fired
		// is never registered.
		event.getRegistry().registerAll(elements.items.stream().map(Supplier::get).toArray(Item[]::new));
	}

	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Visits elements in sortid order because preInit sorted the list. On a dedicated server
		// this method is not present at all.
		for (ElementsRatjasEyes.ModElement element : elements.elements)
			element.registerModels(event);
	}
}
