// Does the host's part: starts the mod as Forge would, in a small world of the stand-in.
package example;

import com.SYRAVIO.elytrareplacer.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

import static net.minecraft.world.item.Items.f_42741_;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static net.minecraftforge.registries.ForgeRegistries.ITEMS;

public class ElytraExample {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(new ResourceLocation("minecraft", "overworld"));

    /** args[0], where given, sets replacement_item, as config/elytrareplacer-common.toml would. */
    public static void main(String[] args) throws Exception {
        Item diamond = ITEMS.register(new ResourceLocation("minecraft", "diamond"), new Item());
        ITEMS.register(new ResourceLocation("minecraft", "phantom_membrane"), new Item());
        if (args.length > 0) {
            Config.REPLACEMENT_ITEM.set(args[0]);
        }
        new ElytraReplacer();

        ServerLevel end = new ServerLevel(new MinecraftServer(), Level.f_46430_);
        end.blocks.put(new BlockPos(100, 54, 100), Blocks.f_50492_);
        ServerPlayer player = new ServerPlayer(end, new BlockPos(100, 64, 100), "Steve");
        // search_radius is 80: x = 181 is beyond it.
        new ItemFrame(end, new BlockPos(90, 64, 100), new ItemStack(diamond));
        for (int x : new int[] {20, 110, 181}) {
            new ItemFrame(end, new BlockPos(x, 64, 100), new ItemStack(f_42741_));
        }
        tick(player, 20);
        for (Entity entity : end.entities) {
            ITEMS.forEach((name, item) -> {
                if (entity instanceof ItemFrame frame && frame.m_31822_().m_41720_() == item) {
                    System.out.println("Item frame at " + frame.m_20183_() + " shows " + name);
                }
            });
        }
        leaveTheEnd(player, new ServerLevel(end.server, OVERWORLD));
    }

    public static void tick(Entity player, int ticks) throws Exception {
        for (int i = 0; i < ticks; i++) {
            EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            player.f_19797_++;
            EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
    }

    public static void leaveTheEnd(Entity player, ServerLevel to) throws Exception {
        player.changeLevel(to);
        EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player, Level.f_46430_));
    }
}
