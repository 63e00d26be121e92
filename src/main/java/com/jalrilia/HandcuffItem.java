package com.jalrilia;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2354;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * The Handcuffs item.
 *
 * <p>Usage flow:
 * <ol>
 *   <li>Right-click a player to <em>grab</em> them (stores the intent in
 *       {@link HandcuffManager#setPending}).</li>
 *   <li>Right-click a <b>fence block</b> to <em>attach</em> the grabbed player
 *       to it.  The timer starts here.</li>
 * </ol>
 *
 * <p>Extends {@link class_1792} directly (not DiggerItem) so there is no tool-type
 * restriction of any kind.
 */
public class HandcuffItem extends class_1792 {

    /**
     * Properties come from ModItems with the registry key already set.
     */
    public HandcuffItem(class_1792.class_1793 properties) {
        super(properties);
    }

    // ------------------------------------------------------------------
    // Right-clicking a fence block
    // ------------------------------------------------------------------

    @Override
    public class_1269 method_7884(class_1838 context) {
        // Second step of the flow: checks fence, reach, a live grab and the target in that order,
        // and only the last branch cuffs anyone.
        class_1937 level = context.method_8045();

        // All game logic stays on the server thread.
        if (level.method_8608()) return class_1269.field_5812;

        class_1657 interactor = context.method_8036();
        if (interactor == null) return class_1269.field_5811;

        if (!(level instanceof class_3218 serverLevel)) return class_1269.field_5811;

        class_2338 clickedPos = context.method_8037();

        // 1. Must click a fence block.
        if (!(level.method_8320(clickedPos).method_26204() instanceof class_2354)) {
            interactor.method_7353(class_2561.method_43470("§cThat's not a fence!"), true);
            return class_1269.field_5814;
        }

        // 2. Must be within normal interaction range of the fence.
        class_243 fenceCenter = class_243.method_24953(clickedPos);
        // Measured to the block center, against the same MAX_REACH of 4.5 used when grabbing.
        if (interactor.method_73189().method_1022(fenceCenter) > HandcuffManager.MAX_REACH) {
            interactor.method_7353(class_2561.method_43470("§cYou're too far from the fence!"), true);
            return class_1269.field_5814;
        }

        // 3. Interactor must have grabbed someone first.
        HandcuffManager.PendingData pending = HandcuffManager.getPending(interactor.method_5667());
        if (pending == null) {
            interactor.method_7353(
                    class_2561.method_43470("§cRight-click a player first to grab them!"), true);
            return class_1269.field_5814;
        }

        // 4. The grabbed player must still be online.
        class_3222 target = serverLevel.method_8503()
                .method_3760().method_14602(pending.targetUUID);

        // The grab is dropped so the next fence click asks for a new grab instead of failing the
        // same way again.
        if (target == null) {
            interactor.method_7353(class_2561.method_43470("§cThat player is no longer online!"), true);
            HandcuffManager.clearPending(interactor.method_5667());
            return class_1269.field_5814;
        }

        // 5. Only one cuff effect allowed at a time.
        if (HandcuffManager.isCuffed(target)) {
            // Rechecked because another player may have cuffed the target after this grab was
            // recorded; the grab is dropped either way.
            interactor.method_7353(
                    class_2561.method_43470("§cThat player is already handcuffed!"), true);
            HandcuffManager.clearPending(interactor.method_5667());
            return class_1269.field_5814;
        }

        // 6. Apply cuffs.
        HandcuffManager.cuffPlayer(target, clickedPos, level.method_75260());
        // The cuff timer starts at this level time, and clearing the grab means one grab yields at
        // most one cuffing.
        HandcuffManager.clearPending(interactor.method_5667());

        // 7. Feedback
        target.method_7353(
                class_2561.method_43470("§c⛓ You have been handcuffed to a fence! You'll be free in 5 minutes..."),
                false);
        interactor.method_7353(
                class_2561.method_43470("§aYou handcuffed §e" + target.method_5477().getString() + "§a to the fence!"),
                false);

        // 8. Consume one use unless the player is in creative mode.
        if (!interactor.method_68878()) {
            // An item is consumed only after a successful cuff; failed attempts cost nothing.
            context.method_8041().method_7934(1);
        }

        return class_1269.field_5812;
    }
}
