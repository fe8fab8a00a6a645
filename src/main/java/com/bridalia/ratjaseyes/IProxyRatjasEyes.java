/*
 * Lifecycle hooks that a side-specific proxy implements, one for each Forge loading or
 * server-start event; the client proxy in this document fills in only preInit.
 */
package com.bridalia.ratjaseyes;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public interface IProxyRatjasEyes {

	void preInit(FMLPreInitializationEvent event);

	void init(FMLInitializationEvent event);

	void postInit(FMLPostInitializationEvent event);
	
	/**
	 * Receives the server-starting event, which is separate from the three mod loading phases
	 * above.
	 */
	void serverLoad(FMLServerStartingEvent event);

}
