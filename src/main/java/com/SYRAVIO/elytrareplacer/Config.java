/*
 * Declares four settings in one section of a Forge config spec and registers that spec as a common
 * config. The static block builds the spec once, when the class loads. The getters then read the
 * current values for the tick handler.
 */
package com.SYRAVIO.elytrareplacer;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class Config {
    /**
     * Shared builder used only inside the static block. Every define must sit between push and pop
     * so that all keys land in the one section.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<String> REPLACEMENT_ITEM;
    public static final ForgeConfigSpec.IntValue SEARCH_RADIUS;
    public static final ForgeConfigSpec.IntValue CHECK_FREQUENCY;
    public static final ForgeConfigSpec.BooleanValue ENABLE_DEBUG_LOGGING;

    static {
        BUILDER.push("Elytra Replacer Configuration");

        REPLACEMENT_ITEM = BUILDER
                .comment("The item to replace elytra with (format: modid:item_name)")
                .define("replacement_item", "minecraft:elytra");

        SEARCH_RADIUS = BUILDER
                .comment("Radius in blocks to search for item frames around the player")
                .defineInRange("search_radius", 80, 16, 200);

        CHECK_FREQUENCY = BUILDER
                .comment("How often to check (in ticks, 20 ticks = 1 second)")
                .defineInRange("check_frequency", 20, 5, 100);

        ENABLE_DEBUG_LOGGING = BUILDER
                .comment("Enable debug logging messages")
                .define("enable_debug_logging", true);

        BUILDER.pop();
        // Build only after pop. SPEC is final, so the spec is fixed once the class loads, and
        // register() hands out that same instance.
        SPEC = BUILDER.build();
    }

    public static void register() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SPEC);
    }

    // Helper methods to get config values
    public static String getReplacementItem() {
        return REPLACEMENT_ITEM.get();
    }

    public static int getSearchRadius() {
        return SEARCH_RADIUS.get();
    }

    public static int getCheckFrequency() {
        return CHECK_FREQUENCY.get();
    }

    public static boolean isDebugLoggingEnabled() {
        return ENABLE_DEBUG_LOGGING.get();
    }
}
