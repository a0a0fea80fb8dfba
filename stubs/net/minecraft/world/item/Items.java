// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42741_ = ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "elytra"), new Item());
}
