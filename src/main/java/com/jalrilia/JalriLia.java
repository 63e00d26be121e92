package com.jalrilia;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main entry point for the Handcuffs mod.
 *
 * <p>Cuff mechanics:
 * <ol>
 *   <li>Hold the Handcuffs item and right-click a player to "grab" them (server-side pending state).</li>
 *   <li>While still holding Handcuffs, right-click a Fence block to attach the grabbed player.</li>
 *   <li>The player is leashed to that fence for 5 minutes, then auto-uncuffed.</li>
 * </ol>
 */
public class JalriLia implements ModInitializer {

    /**
     * Namespace of the item identifier and name of the logger.
     */
    public static final String MOD_ID = "jalrilia";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // This call first loads ModItems, whose static fields register the item before the
        // handlers are registered.
        ModItems.register();
        HandcuffEventHandler.register();
        PlayerInteractHandler.register();
        LOGGER.info("[JalriLia] Loaded successfully.");
    }
}
