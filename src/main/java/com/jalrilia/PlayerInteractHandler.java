package com.jalrilia;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3966;

/**
 * Fabric callback for player-to-entity right-clicks.
 *
 * <p>Step 1 of the cuff flow: right-click any player while holding
 * Handcuffs to <em>grab</em> them.  The grab intent is recorded in
 * {@link HandcuffManager#setPending} and expires after
 * {@link HandcuffManager#PENDING_TIMEOUT_TICKS} ticks if no fence is
 * right-clicked in time.
 *
 * <p>The callback fires on both logical sides; only the server side is handled.
 */
public final class PlayerInteractHandler {

    /** Call once from the mod initialiser. */
    public static void register() {
        UseEntityCallback.EVENT.register(PlayerInteractHandler::onUseEntity);
    }

    /**
     * Checks return before any state change. Only a right-click with Handcuffs on another player
     * who is within reach and not cuffed records a grab.
     */
    private static class_1269 onUseEntity(
            class_1657 cuffer,
            class_1937 level,
            class_1268 hand,
            class_1297 entity,
            class_3966 hitResult) {

        // Only handle the logical server side; let the client pass through.
        if (level.method_8608()) return class_1269.field_5811;

        // Must be using the Handcuffs item.
        class_1799 stack = cuffer.method_5998(hand);
        // The stack in the hand that triggered the click is checked, so either hand works.
        if (!(stack.method_7909() instanceof HandcuffItem)) return class_1269.field_5811;

        // Target must be a player, not a mob.
        if (!(entity instanceof class_3222 target)) return class_1269.field_5811;

        // Cannot cuff yourself.
        if (target.method_5667().equals(cuffer.method_5667())) {
            cuffer.method_7353(class_2561.method_43470("§cYou can't handcuff yourself!"), true);
            return class_1269.field_5814;
        }

        // Target must be within normal physical reach.
        if (cuffer.method_5739(target) > HandcuffManager.MAX_REACH) {
            // Distance between the two entities, with the same MAX_REACH limit as the fence click.
            cuffer.method_7353(class_2561.method_43470("§cThat player is too far away!"), true);
            return class_1269.field_5814;
        }

        // Target must not already be cuffed.
        if (HandcuffManager.isCuffed(target)) {
            // Checked here only at grab time; HandcuffItem repeats the check before cuffing.
            cuffer.method_7353(
                    class_2561.method_43470("§c" + target.method_5477().getString() + " is already handcuffed!"), true);
            return class_1269.field_5814;
        }

        // Record the grab intent; will be consumed when a fence is right-clicked.
        HandcuffManager.setPending(cuffer.method_5667(), target.method_5667(), level.method_75260());

        // The grab replaces any earlier grab by this cuffer and expires after
        // PENDING_TIMEOUT_TICKS (300 ticks, 15 s) unless a fence is clicked first.
        cuffer.method_7353(
                class_2561.method_43470("§eGrabbed §b" + target.method_5477().getString()
                        + "§e! Now right-click a fence to chain them."),
                true /* displays in the hotbar area, does not overwrite chat */);

        return class_1269.field_5812;
    }

    private PlayerInteractHandler() {}
}
