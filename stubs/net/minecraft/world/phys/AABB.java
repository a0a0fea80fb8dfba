// Stand-in for Minecraft: the blocks within r of center on every axis.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record AABB(BlockPos center, double r) {
    public AABB(BlockPos pos) { this(pos, 0); }

    public AABB m_82400_(double grow) { return new AABB(center, r + grow); }

    public boolean contains(BlockPos pos) {
        return Math.abs(pos.x() - center.x()) <= r && Math.abs(pos.y() - center.y()) <= r && Math.abs(pos.z() - center.z()) <= r;
    }
}
