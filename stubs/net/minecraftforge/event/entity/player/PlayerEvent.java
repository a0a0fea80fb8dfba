// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class PlayerEvent {
    /**
     * Lacks Forge's destination key getTo.
     */
    public record PlayerChangedDimensionEvent(Entity getEntity, ResourceKey<Level> getFrom) {
    }
}
