/*
 * Selected by the mod's SidedProxy on a dedicated server. Lifecycle calls forwarded from the mod
 * class therefore do nothing on that side.
 */
package net.mcreator.originitems;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * Dedicated-server proxy; every lifecycle hook is empty on this side.
 */
public class ServerProxyOriginItems implements IProxyOriginItems {
	public void init(FMLInitializationEvent event) {
	}

	public void preInit(FMLPreInitializationEvent event) {
	}

	public void postInit(FMLPostInitializationEvent event) {
	}

	public void serverLoad(FMLServerStartingEvent event) {
	}
}
