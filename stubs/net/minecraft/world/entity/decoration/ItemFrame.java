// Stand-in for Minecraft.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemFrame extends Entity {
    private ItemStack item;

    public ItemFrame(Level level, BlockPos pos, ItemStack item) {
        super(level, pos, "Item Frame");
        this.item = item;
    }

    public ItemStack m_31822_() { return item; }

    /**
     * Stores the stack itself; Minecraft keeps a copy.
     */
    public void m_31805_(ItemStack item) { this.item = item; }
}
