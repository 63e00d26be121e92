// Stand-in for Minecraft's MinecraftServer, not the real one: one world and its players.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3218 world = new class_3218(this);
    private final class_3324 playerManager = new class_3324();

    /** Its player manager. */
    public class_3324 method_3760() { return playerManager; }

    /** Host side: the server's world. */
    public class_3218 getOverworld() { return world; }

    /** Host side: one tick; the game time advances, then END_SERVER_TICK fires. */
    public void tick() {
        world.tickTime();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
