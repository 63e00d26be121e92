// The example: plays the host's part (Fabric Loader, then the game's server) around the mod, as a
// real install would. It touches the mod only through its entrypoint and the host's events.
package example;

import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2354;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3966;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class Main {
    private static final PrintStream OUT = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);

    public static void main(String[] args) throws Exception {
        // Fabric Loader: the main entrypoint named in fabric.mod.json.
        JsonObject mod;
        try (Reader in = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(in).getAsJsonObject();
        }
        // Only the first main entrypoint is taken, and it is built through its no-argument
        // constructor; Fabric Loader runs every main entrypoint of every mod.
        String entrypoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
        ((ModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitialize();

        // The game: the Tools & Utilities tab.
        FabricItemGroupEntries tab = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tab);
        OUT.println("Tools & Utilities tab: " + tab.getEntries());

        // A server world with one fence and two online players, the cuffer holding Handcuffs.
        MinecraftServer server = new MinecraftServer();
        class_3218 world = server.getOverworld();
        class_2338 fence = new class_2338(10, 64, -3);
        world.setBlock(fence, new class_2354());
        class_3222 cuffer = new class_3222(world, "Alex");
        class_3222 prisoner = new class_3222(world, "Steve");
        cuffer.method_5859(12, 64, -3);
        prisoner.method_5859(13, 64, -3);
        server.method_3760().addPlayer(cuffer);
        server.method_3760().addPlayer(prisoner);
        cuffer.setStackInHand(class_1268.field_5808,
                new class_1799(class_7923.field_41178.get(class_2960.method_60655("jalrilia", "handcuffs")), 16));

        OUT.println("> Alex right-clicks Steve");
        UseEntityCallback.EVENT.invoker().interact(cuffer, world, class_1268.field_5808, prisoner, new class_3966());
        show(cuffer, prisoner);

        OUT.println("> Alex right-clicks the fence at " + fence.x() + " " + fence.y() + " " + fence.z());
        class_1799 held = cuffer.method_5998(class_1268.field_5808);
        held.method_7909().method_7884(new class_1838(world, cuffer, class_1268.field_5808, fence));
        show(cuffer, prisoner);
        OUT.println("Alex holds " + held);

        OUT.println("> 40 ticks");
        // Forty ticks is two seconds at 20 ticks per second. Here each tick only advances the
        // world time and fires END_SERVER_TICK, unlike a game server tick.
        for (int i = 0; i < 40; i++) server.tick();
        show(cuffer, prisoner);

        prisoner.method_5859(15, 64, -3);
        OUT.println("> Steve walks to " + prisoner.method_73189() + "; 1 tick");
        server.tick();
        OUT.println("Steve is at " + prisoner.method_73189());
        show(cuffer, prisoner);

        OUT.println("> The fence is broken; 1 tick");
        world.removeBlock(fence);
        server.tick();
        show(cuffer, prisoner);
    }

    /** Prints and clears the messages each player got, without the colour codes. */
    private static void show(class_1657... players) {
        for (class_1657 player : players) {
            for (class_1657.Message m : player.getMessages()) {
                OUT.println("  to " + player.method_5477().getString() + (m.actionbar() ? " [actionbar]: " : ": ")
                        + m.text().getString().replaceAll("§.", ""));
            }
            player.getMessages().clear();
        }
    }

    private Main() {}
}
