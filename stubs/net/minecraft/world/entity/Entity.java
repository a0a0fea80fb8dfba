// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class Entity {
    /**
     * Final, so entities never move in this stub, unlike in Minecraft.
     */
    private final BlockPos pos;
    private final String name;
    private Level level;
    // Ticks lived, counted between a tick's START and END.
    public int f_19797_;

    public Entity(Level level, BlockPos pos, String name) {
        this.pos = pos;
        this.name = name;
        this.level = level;
        level.entities.add(this);
    }

    public void changeLevel(Level to) {
        level.entities.remove(this);
        to.entities.add(this);
        level = to;
    }

    public Level m_9236_() { return level; }

    public BlockPos m_20183_() { return pos; }

    public Component m_7755_() { return () -> name; }

    public MinecraftServer m_20194_() { return ((ServerLevel) level).server; }
}
