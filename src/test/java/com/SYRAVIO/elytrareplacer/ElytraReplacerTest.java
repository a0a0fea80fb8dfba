/*
 * Runs ElytraReplacer through the stub event bus and checks what item frames show and what is
 * printed. Each test puts elytra frames around a position and sets a block at the player's own
 * position. It then calls ElytraExample's tick and leaveTheEnd, which post player tick and
 * dimension change events. The mod is built once for the class, while the server, its levels and
 * the captured output are new for each test. setUp resets only the replacement item and the check
 * frequency, so other config values a test sets carry over into later tests.
 */
package com.SYRAVIO.elytrareplacer;

import java.io.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.*;

import static example.ElytraExample.*;
import static net.minecraft.world.item.Items.f_42741_;
import static net.minecraftforge.registries.ForgeRegistries.ITEMS;
import static org.junit.jupiter.api.Assertions.*;

class ElytraReplacerTest {
    /**
     * Registered under minecraft:diamond so the name set in setUp resolves to this very instance,
     * which assertSame compares against.
     */
    static final Item DIAMOND = ITEMS.register(new ResourceLocation("minecraft", "diamond"), new Item());
    /**
     * Static, so area positions never repeat across tests or test instances.
     */
    static int areas;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final ServerLevel end = new ServerLevel(new MinecraftServer(), Level.f_46430_);
    final ServerLevel overworld = new ServerLevel(end.server, OVERWORLD);
    BlockPos pos;

    @BeforeAll
    static void load() {
        // Registers the common config, as the first test checks.
        new ElytraReplacer();
    }

    @BeforeEach
    void setUp() {
        System.setOut(new PrintStream(out));
        Config.REPLACEMENT_ITEM.set("minecraft:diamond");
        Config.CHECK_FREQUENCY.set(6);
    }

    /** A new area, as the handler keeps processed ones for the whole server, with an elytra frame. */
    ItemFrame newArea() {
        // On the third call, pos is (600, 64, 0) and the frame stands at x 603.
        pos = new BlockPos(++areas * 200, 64, 0);
        return elytraFrame(3);
    }

    ItemFrame elytraFrame(int dx) {
        return new ItemFrame(end, new BlockPos(pos.x() + dx, 64, 0), new ItemStack(f_42741_));
    }

    ServerPlayer playerOn(Block block) {
        end.blocks.put(pos, block);
        return new ServerPlayer(end, pos, "Alex");
    }

    static Item shows(ItemFrame frame) {
        return frame.m_31822_().m_41720_();
    }

    @Test
    void loadRegistersTheCommonConfig() {
        assertSame(Config.SPEC, ModLoadingContext.configs.get(ModConfig.Type.COMMON));
    }

    @Test
    void configSetsTheRadiusFrequencyAndLogging() throws Exception {
        Config.SEARCH_RADIUS.set(20);
        Config.CHECK_FREQUENCY.set(7);
        Config.ENABLE_DEBUG_LOGGING.set(false);
        newArea();
        // A frame exactly on the radius (dx 20) is replaced, and one block past it (dx 21) is not.
        ItemFrame edge = elytraFrame(20), beyond = elytraFrame(21);
        ServerPlayer player = playerOn(Blocks.f_50441_);
        // Checks fall on every 7th tick of the player; START ticks are not counted.
        tick(player, 6);
        assertSame(f_42741_, shows(edge));
        tick(player, 1);
        assertSame(DIAMOND, shows(edge));
        assertSame(f_42741_, shows(beyond));
        // Logging is off, so even a replacement prints nothing.
        assertEquals("", out.toString());
    }

    @Test
    void replaceNearEndCityBlocksGivesEachElytraFrameANewStackOnceAnArea() throws Exception {
        // other holds an unregistered item and must keep its exact stack instance.
        ItemFrame first = newArea(), second = elytraFrame(-3), other = new ItemFrame(end, pos, new ItemStack(new Item()));
        ItemStack otherStack = other.m_31822_();
        // With f_50016_ at the player's position, nothing is replaced.
        ServerPlayer player = playerOn(Blocks.f_50016_);
        tick(player, 6);
        assertSame(f_42741_, shows(first));
        end.blocks.put(pos, Blocks.f_50489_);
        tick(new Entity(new Level(Level.f_46430_), pos, "Alex"), 6);
        // The player's count runs from 7 to 12 here, so the check falls on tick 12.
        tick(player, 6);
        assertSame(DIAMOND, shows(first));
        assertSame(DIAMOND, shows(second));
        // Each frame gets its own stack.
        assertNotSame(first.m_31822_(), second.m_31822_());
        assertSame(otherStack, other.m_31822_());
        // A frame added to an area that was already processed keeps its elytra.
        first = elytraFrame(2);
        tick(player, 6);
        assertSame(f_42741_, shows(first));
        // Two players online are both checked.
        first = newArea();
        player = playerOn(Blocks.f_50492_);
        second = newArea();
        ServerPlayer alex = playerOn(Blocks.f_50492_);
        // Interleaved so that both counts reach 6 in the last round.
        for (int i = 0; i < 6; i++) {
            tick(player, 1);
            tick(alex, 1);
        }
        assertSame(DIAMOND, shows(first));
        assertSame(DIAMOND, shows(second));
    }

    @Test
    void resetClearsTheAreasWhenTheLastPlayerLeavesTheEndAndNoneAreMarkedOutsideIt() throws Exception {
        ItemFrame frame = newArea();
        ServerPlayer first = playerOn(Blocks.f_50492_), second = playerOn(Blocks.f_50492_);
        tick(first, 6);
        // second still stands in the End, so the area stays marked and the frame set back to
        // elytra is left alone.
        leaveTheEnd(first, overworld);
        frame.m_31805_(new ItemStack(f_42741_));
        tick(second, 6);
        assertSame(f_42741_, shows(frame));
        leaveTheEnd(second, overworld);
        assertTrue(out.toString().contains("Cleared processed End City areas - no players remain in the End"));
        overworld.blocks.put(pos, Blocks.f_50492_);
        // first now ticks in the overworld over an End City block; had that marked the area, the
        // new End player after it would not replace the frame.
        tick(first, 6);
        tick(playerOn(Blocks.f_50492_), 6);
        assertSame(DIAMOND, shows(frame));
    }

    @Test
    void badItemNamesPrintAnErrorAndLeaveTheElytra() throws Exception {
        // One name lacks the modid: prefix, and the other is well formed but unregistered; each
        // gets its own area.
        for (String name : new String[] {"diamond", "minecraft:nothing"}) {
            ItemFrame frame = newArea();
            Config.REPLACEMENT_ITEM.set(name);
            tick(playerOn(Blocks.f_50492_), 6);
            assertSame(f_42741_, shows(frame));
        }
        assertTrue(out.toString().contains("ERROR: Invalid item format in config: diamond (should be modid:item_name)"));
        assertTrue(out.toString().contains("ERROR: Could not find item: minecraft:nothing"));
    }
}
