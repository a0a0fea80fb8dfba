// Stand-in for Forge.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;

public class TickEvent {
    public enum Phase { START, END }

    public static class PlayerTickEvent {
        public final Phase phase;
        /**
         * Any Entity; Forge requires a Player.
         */
        public final Entity player;

        public PlayerTickEvent(Phase phase, Entity player) {
            this.phase = phase;
            this.player = player;
        }
    }
}
