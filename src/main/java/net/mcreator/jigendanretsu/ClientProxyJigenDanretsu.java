/*
 * Provides the client-side implementation of IProxyJigenDanretsu. Its only work is in preInit,
 * which registers the "jigendanretsu" domain with Forge's OBJLoader so OBJ models from that domain
 * can be loaded; the other lifecycle hooks do nothing.
 */
package net.mcreator.jigendanretsu;

import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class ClientProxyJigenDanretsu implements IProxyJigenDanretsu {
	public void init(FMLInitializationEvent event) {
	}

	public void preInit(FMLPreInitializationEvent event) {
		// Done in preInit so the domain is registered before the later init and postInit stages
		// run.
		OBJLoader.INSTANCE.addDomain("jigendanretsu");
	}

	public void postInit(FMLPostInitializationEvent event) {
	}

	public void serverLoad(FMLServerStartingEvent event) {
	}
}
