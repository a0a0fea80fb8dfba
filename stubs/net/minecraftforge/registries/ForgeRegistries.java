// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final Registry<Item> ITEMS = new Registry<>();

    public static class Registry<V> extends HashMap<ResourceLocation, V> {
        public V register(ResourceLocation name, V value) {
            put(name, value);
            return value;
        }

        /**
         * Unknown names give null; Forge gives air.
         */
        public V getValue(ResourceLocation name) { return get(name); }
    }
}
