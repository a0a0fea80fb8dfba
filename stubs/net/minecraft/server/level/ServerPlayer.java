// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
    public ServerPlayer(ServerLevel level, BlockPos pos, String name) { super(level, pos, name); }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
}
