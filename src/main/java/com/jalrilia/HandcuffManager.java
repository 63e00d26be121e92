package com.jalrilia;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_3222;

/**
 * In-memory registry of all active handcuff state.
 *
 * <p>All maps are keyed by player UUID and are only accessed from the
 * server thread, so no additional synchronisation is needed.
 */
public final class HandcuffManager {

    public static final int CUFF_DURATION_TICKS = 20 * 60 * 5;      // 6 000 ticks = 5 minutes
    public static final int PENDING_TIMEOUT_TICKS = 20 * 15;         // intent expires after 15 s
    public static final double LEASH_RADIUS = 1.5D;                  // blocks before teleport-back
    public static final double MAX_REACH = 4.5D;                     // normal interaction reach

    // -- Data holders --

    public static final class CuffData {
        /**
         * fencePos is both the leash anchor and the block whose loss releases the player;
         * cuffedAtTime is the level time the timer counts from.
         */
        public final class_2338 fencePos;
        public final long cuffedAtTime;

        public CuffData(class_2338 fencePos, long cuffedAtTime) {
            this.fencePos = fencePos;
            this.cuffedAtTime = cuffedAtTime;
        }
    }

    public static final class PendingData {
        /**
         * grabbedAtTime is compared against PENDING_TIMEOUT_TICKS to expire the grab.
         */
        public final UUID targetUUID;
        public final long grabbedAtTime;

        public PendingData(UUID targetUUID, long grabbedAtTime) {
            this.targetUUID = targetUUID;
            this.grabbedAtTime = grabbedAtTime;
        }
    }

    // -- State maps --

    /** Players currently handcuffed to a fence. */
    private static final Map<UUID, CuffData> cuffedPlayers = new HashMap<>();

    /** Recent "grab" intents: cufferUUID -> pending target. */
    private static final Map<UUID, PendingData> pendingCuff = new HashMap<>();

    // -- Cuffed-player API --

    public static void cuffPlayer(class_3222 player, class_2338 fencePos, long worldTime) {
        // Replaces any existing entry for this player, which would restart the timer; HandcuffItem
        // checks isCuffed first.
        cuffedPlayers.put(player.method_5667(), new CuffData(fencePos, worldTime));
    }

    public static void uncuffPlayer(class_3222 player) {
        // Does nothing for a player who is not cuffed.
        cuffedPlayers.remove(player.method_5667());
    }

    public static boolean isCuffed(class_3222 player) {
        return cuffedPlayers.containsKey(player.method_5667());
    }

    public static CuffData getCuffData(class_3222 player) {
        return cuffedPlayers.get(player.method_5667());
    }

    /** Seconds left on the cuff, or 0 if expired. */
    public static int getSecondsRemaining(class_3222 player, long currentWorldTime) {
        CuffData data = cuffedPlayers.get(player.method_5667());
        if (data == null) return 0;
        long elapsed = currentWorldTime - data.cuffedAtTime;
        long remaining = CUFF_DURATION_TICKS - elapsed;
        // Integer division floors, e.g. 19 ticks left gives 0; a negative remainder clamps to 0.
        return (int) Math.max(0, remaining / 20);
    }

    // -- Pending-grab API --

    public static void setPending(UUID cufferUUID, UUID targetUUID, long gameTime) {
        // One grab per cuffer: a new grab replaces the old one and resets its timeout. Several
        // cuffers may hold grabs on the same target.
        pendingCuff.put(cufferUUID, new PendingData(targetUUID, gameTime));
    }

    public static PendingData getPending(UUID cufferUUID) {
        return pendingCuff.get(cufferUUID);
    }

    public static void clearPending(UUID cufferUUID) {
        pendingCuff.remove(cufferUUID);
    }

    private HandcuffManager() {}
}
