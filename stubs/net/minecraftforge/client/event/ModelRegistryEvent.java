// Stand-in for Forge's ModelRegistryEvent (client only; a dedicated server never posts it).
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {
}
