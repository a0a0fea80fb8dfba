// Stand-in for Minecraft: air and the End City blocks.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block(); // air
    public static final Block f_50492_ = new Block(); // purpur block
    public static final Block f_50441_ = new Block(); // purpur pillar
    public static final Block f_50489_ = new Block(); // end rod
}
