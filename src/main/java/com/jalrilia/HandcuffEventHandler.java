package com.jalrilia;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2338;
import net.minecraft.class_2354;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Fabric server-side event registration.
 *
 * <ul>
 *   <li>Counts down the 5-minute timer for cuffed players.</li>
 *   <li>Enforces the leash: teleports cuffed players back to the fence if they
 *       walk more than {@value HandcuffManager#LEASH_RADIUS} blocks away.</li>
 *   <li>Auto-uncuffs when the fence block is destroyed.</li>
 *   <li>Expires pending-grab intents that time out.</li>
 * </ul>
 *
 * <p>All callbacks fire on the logical server thread, so cuffedPlayers and
 * pendingCuff maps can be accessed without synchronisation.
 */
public final class HandcuffEventHandler {

    /** Call once from the mod initialiser. */
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(HandcuffEventHandler::onTick);
    }

    // ------------------------------------------------------------------
    // Tick
    // ------------------------------------------------------------------

    private static void onTick(MinecraftServer server) {
        expirePendingGrabs(server);
        tickCuffedPlayers(server);
    }

    /**
     * Per online cuffed player: release if the fence is gone, pull back inside the leash, show the
     * countdown every 20 ticks, and release once CUFF_DURATION_TICKS have passed. Releases are
     * applied after the loop.
     */
    private static void tickCuffedPlayers(MinecraftServer server) {
        List<class_3222> timerExpired  = new ArrayList<>();
        List<class_3222> fenceBroken   = new ArrayList<>();

        for (class_3222 player : server.method_3760().method_14571()) {
            if (!HandcuffManager.isCuffed(player)) continue;

            HandcuffManager.CuffData data = HandcuffManager.getCuffData(player);
            if (data == null) continue;

            long currentTime = player.method_51469().method_75260();

            // ---- Auto-uncuff if the fence block was destroyed ----
            class_2338 fence = data.fencePos;
            if (!(player.method_51469().method_8320(fence).method_26204() instanceof class_2354)) {
                fenceBroken.add(player);
                // Skipping the rest means a player whose fence broke is never also added to
                // timerExpired, so each player gets exactly one release message.
                continue;
            }

            // ---- Leash enforcement ----
            class_243 anchor = new class_243(fence.method_10263() + 0.5, fence.method_10264(), fence.method_10260() + 0.5);
            // The anchor is the horizontal center of the fence block at its base height, e.g. a
            // fence at (10, 64, -3) gives (10.5, 64.0, -2.5).
            if (player.method_73189().method_1022(anchor) > HandcuffManager.LEASH_RADIUS) {
                player.method_5859(anchor.field_1352, anchor.field_1351, anchor.field_1350);
            }

            // ---- Actionbar countdown (every second) ----
            long elapsed = currentTime - data.cuffedAtTime;
            // Counted from the cuff time, not world time, e.g. cuffed at tick 1005 shows the
            // countdown at 1025, 1045 and so on.
            if (elapsed % 20 == 0) {
                // Here elapsed is a multiple of 20, so the division is exact: elapsed 100 gives
                // (6000 - 100) / 20 = 295 s, shown as "4:55".
                int secondsLeft = HandcuffManager.getSecondsRemaining(player, currentTime);
                int mins = secondsLeft / 60;
                int secs = secondsLeft % 60;
                player.method_7353(
                        class_2561.method_43470(String.format("§6⛓ Handcuffed: §e%d:%02d §6remaining", mins, secs)),
                        true //  actionbar
                );
            }

            // ---- Timer expiry ----
            if (elapsed >= HandcuffManager.CUFF_DURATION_TICKS) {
                // On the last tick (elapsed 6000) the countdown above has already shown "0:00";
                // the release follows after the loop in the same tick.
                timerExpired.add(player);
            }
        }

        // Uncuff and notify after all players have been checked
        for (class_3222 player : fenceBroken) {
            HandcuffManager.uncuffPlayer(player);
            player.method_7353(
                    class_2561.method_43470("§aThe fence was destroyed — you broke free!"),
                    false);
        }

        for (class_3222 player : timerExpired) {
            HandcuffManager.uncuffPlayer(player);
            player.method_7353(
                    class_2561.method_43470("§aYour handcuffs have loosened — you're free!"),
                    false);
        }
    }

    // ------------------------------------------------------------------
    // Pending-grab expiry
    // ------------------------------------------------------------------

    private static void expirePendingGrabs(MinecraftServer server) {
        // Grabs are looked up by the cuffer's UUID while walking the player list, and removal
        // waits until the loop is done.
        List<UUID> toExpire = new ArrayList<>();

        for (class_3222 player : server.method_3760().method_14571()) {
            HandcuffManager.PendingData pending = HandcuffManager.getPending(player.method_5667());
            if (pending == null) continue;

            // A grab made at tick 2000 expires at tick 2300 (PENDING_TIMEOUT_TICKS = 300).
            long elapsed = player.method_51469().method_75260() - pending.grabbedAtTime;
            if (elapsed >= HandcuffManager.PENDING_TIMEOUT_TICKS) {
                toExpire.add(player.method_5667());
                player.method_7353(class_2561.method_43470("§cYour grab timed out."), true);
            }
        }

        toExpire.forEach(HandcuffManager::clearPending);
    }

    private HandcuffEventHandler() {}
}
