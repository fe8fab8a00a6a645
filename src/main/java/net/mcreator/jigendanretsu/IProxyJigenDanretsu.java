/*
 * Sets out the contract for the side-specific proxy, with one method per Forge lifecycle event:
 * preInit, init, postInit, and serverLoad for server start. Implementations such as
 * ClientProxyJigenDanretsu put their side-only work in these hooks.
 */
package net.mcreator.jigendanretsu;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public interface IProxyJigenDanretsu {
	// common methods for server and client
	public void preInit(FMLPreInitializationEvent event);

	public void init(FMLInitializationEvent event);

	public void postInit(FMLPostInitializationEvent event);

	public void serverLoad(FMLServerStartingEvent event);
}
