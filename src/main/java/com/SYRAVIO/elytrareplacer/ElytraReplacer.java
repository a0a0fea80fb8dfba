/*
 * Mod entry point: its constructor registers the config spec and subscribes this mod's static
 * event handlers on the Forge event bus.
 */
package com.SYRAVIO.elytrareplacer;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod("elytrareplacer")
public class ElytraReplacer {

    public ElytraReplacer() {
        // Register config
        Config.register();

        // Register event handler
        MinecraftForge.EVENT_BUS.register(StructureEventHandler.class);
    }
}
