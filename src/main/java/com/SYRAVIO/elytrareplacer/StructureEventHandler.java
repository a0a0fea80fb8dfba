/*
 * Periodically scans around each player in the dimension named minecraft:the_end and swaps any
 * framed item matching Items.f_42741_ for the item named in the config. A qualifying tick first
 * samples nearby blocks for three marker block types. It then gates the work by a coarse area key
 * kept in a static set shared by all players, so each area is scanned at most once until the set
 * is cleared. The dimension-change handler clears that set.
 */
package com.SYRAVIO.elytrareplacer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class StructureEventHandler {

    /**
     * Keys are cell strings built from block x and z divided by 64. They hold no dimension, and
     * entries are only ever removed all at once, by the dimension-change handler.
     */
    private static final Set<String> processedAreas = new HashSet<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase passes, and only when m_5776_() on the player's level is false. The
        // ServerPlayer cast below throws ClassCastException for any other player class that gets
        // past this check.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) {
            return;
        }

        // Only check periodically, on each player's own tick count
        if (event.player.f_19797_ % Config.getCheckFrequency() != 0) {
            // With the default frequency of 20, a player whose f_19797_ is 40 passes and one at 41
            // returns. The counter is per player, so different players can pass on different
            // ticks.
            return;
        }

        ServerPlayer player = (ServerPlayer) event.player;
        ServerLevel level = player.m_284548_();

        // Only process in The End
        if (!level.m_46472_().m_135782_().toString().equals("minecraft:the_end")) {
            // ResourceLocation.toString() gives namespace:path, so this is an exact match against
            // the string minecraft:the_end.
            return;
        }

        BlockPos playerPos = player.m_20183_();

        // Check if player is near End City blocks
        if (isPlayerNearEndCity(level, playerPos)) {
            // Create area identifier (rounded position to avoid duplicate processing)
            String areaId = (playerPos.m_123341_() / 64) + "," + (playerPos.m_123343_() / 64);

            // Java division truncates toward zero. A player at x=130, z=-70 gets key "2,-1", while
            // any x or z from -63 to 63 maps to 0, so the cells touching zero are wider than 64
            // blocks. A cell already triggered by any player is skipped here.
            if (processedAreas.contains(areaId)) {
                return; // Already processed this area
            }

            if (Config.isDebugLoggingEnabled()) {
                System.out.println("Player " + player.m_7755_().getString() + " is near End City at " + playerPos + ", checking area " + areaId);
            }

            // Search for item frames in area
            AABB searchArea = new AABB(playerPos).m_82400_(Config.getSearchRadius());

            // Lists frames inside a box sized by the configured search radius (default 80). That
            // radius is independent of the fixed 40-block sampling used to detect the area.
            List<ItemFrame> itemFrames = level.m_45976_(ItemFrame.class, searchArea);

            if (Config.isDebugLoggingEnabled()) {
                System.out.println("Found " + itemFrames.size() + " item frames near player in End City area");
            }

            boolean replacedAny = false;
            for (ItemFrame itemFrame : itemFrames) {
                ItemStack item = itemFrame.m_31822_();

                if (item.m_41720_() == Items.f_42741_) {
                    if (Config.isDebugLoggingEnabled()) {
                        System.out.println("Found elytra at " + itemFrame.m_20183_() + " near player " + player.m_7755_().getString());
                    }

                    // Parse the replacement item from config
                    String[] itemParts = Config.getReplacementItem().split(":");
                    // The default minecraft:elytra splits into two parts. A value with no colon,
                    // such as elytra, or with two colons, such as a:b:c, gives 1 or 3 parts, which
                    // only logs an error and leaves the frame unchanged. The config is read again
                    // for every matching frame.
                    if (itemParts.length == 2) {
                        Item replacementItem = ForgeRegistries.ITEMS.getValue(
                                new ResourceLocation(itemParts[0], itemParts[1])
                        );

                        // A null lookup leaves the frame as it is and logs an error. Each
                        // replacement is a fresh ItemStack with a count of one.
                        if (replacementItem != null) {
                            itemFrame.m_31805_(new ItemStack(replacementItem));

                            if (Config.isDebugLoggingEnabled()) {
                                System.out.println("Successfully replaced elytra with " + Config.getReplacementItem() + "!");
                            }
                            replacedAny = true;
                        } else {
                            // Error lines print even when debug logging is off, once per matching
                            // frame.
                            System.out.println("ERROR: Could not find item: " + Config.getReplacementItem());
                        }
                    } else {
                        System.out.println("ERROR: Invalid item format in config: " + Config.getReplacementItem() + " (should be modid:item_name)");
                    }
                }
            }

            // Mark area as processed
            processedAreas.add(areaId);

            // The cell was marked above even if nothing was replaced or every lookup failed. A bad
            // config value is therefore not retried in that cell until the set is cleared.
            if (Config.isDebugLoggingEnabled()) {
                if (replacedAny) {
                    System.out.println("Completed elytra replacement in area " + areaId);
                } else {
                    System.out.println("No elytra found in End City area " + areaId);
                }
            }
        }
    }

    /**
     * Samples x and z every 8 blocks from -40 to +40 around the player, giving 11 values each. It
     * samples y every 10 blocks from 30 below to 30 above, clamped to level.m_141937_() and
     * level.m_151558_(). That is at most 11 x 11 x 7 = 847 block reads, and it returns true at the
     * first block equal to one of the three Blocks constants. A marker block lying between sample
     * points is not seen.
     */
    private static boolean isPlayerNearEndCity(ServerLevel level, BlockPos playerPos) {
        // Check in a larger area around the player to find End City blocks
        int checkRadius = 40;

        for (int x = playerPos.m_123341_() - checkRadius; x <= playerPos.m_123341_() + checkRadius; x += 8) {
            for (int z = playerPos.m_123343_() - checkRadius; z <= playerPos.m_123343_() + checkRadius; z += 8) {
                for (int y = Math.max(playerPos.m_123342_() - 30, level.m_141937_());
                     y <= Math.min(playerPos.m_123342_() + 30, level.m_151558_());
                     y += 10) {

                    BlockPos checkPos = new BlockPos(x, y, z);
                    Block block = level.m_8055_(checkPos).m_60734_();

                    // Check for distinctive End City blocks
                    if (block == Blocks.f_50492_ ||
                            block == Blocks.f_50441_ ||
                            block == Blocks.f_50489_) {
                        return true;
                    }
                }
            }
        }

        // No sample matched, so the caller neither scans nor marks any cell.
        return false;
    }

    @SubscribeEvent
    public static void onPlayerChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // Only departures are handled; entering that dimension never clears the set.
        if (event.getFrom().m_135782_().toString().equals("minecraft:the_end")) {
            // Clear processed areas when player leaves End if no other players are there
            ServerLevel endLevel = event.getEntity().m_20194_().m_129880_(Level.f_46430_);
            // The set is cleared only when the level lookup is non-null and its m_6907_() list is
            // empty. Otherwise every marked cell stays marked after this player leaves.
            if (endLevel != null && endLevel.m_6907_().isEmpty()) {
                processedAreas.clear();
                System.out.println("Cleared processed End City areas - no players remain in the End");
            }
        }
    }
}
