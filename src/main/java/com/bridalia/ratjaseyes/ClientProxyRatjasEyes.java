/*
 * Client-side proxy for the mod. Only preInit does any work: it registers the ratjaseyes domain
 * with Forge's OBJ model loader, so that models under that domain can be loaded as OBJ files. The
 * other lifecycle hooks are left empty.
 */
package com.bridalia.ratjaseyes;

import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class ClientProxyRatjasEyes implements IProxyRatjasEyes {
	public void init(FMLInitializationEvent event) {
	}

	public void preInit(FMLPreInitializationEvent event) {
		// Let the OBJ loader handle models from this mod's domain
		OBJLoader.INSTANCE.addDomain("ratjaseyes");
	}

	public void postInit(FMLPostInitializationEvent event) {
	}
	
	public void serverLoad(FMLServerStartingEvent event) {
	}
}
