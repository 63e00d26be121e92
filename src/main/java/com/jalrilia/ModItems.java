package com.jalrilia;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Registers all mod items and their creative-tab placement.
 *
 * <p>The item's registry key is set on its properties before the item is
 * constructed and registered.
 */
public final class ModItems {

    // -- Item identifier ----------------------------------------------
    static final class_2960 HANDCUFFS_ID =
            class_2960.method_60655(JalriLia.MOD_ID, "handcuffs");

    // -- Item instance ------------------------------------------------
    public static final class_1792 HANDCUFFS =
            class_2378.method_10230(class_7923.field_41178,
                    HANDCUFFS_ID,
                    new HandcuffItem(new class_1792.class_1793()
                            .method_63686(class_5321.method_29179(class_7924.field_41197, HANDCUFFS_ID))
                            .method_7889(16)));

    /** Registers the item into the vanilla "Tools & Utilities" creative tab. */
    public static void register() {
        // Calling this loads the static fields above, so the item is registered before the tab
        // entry is added. HANDCUFFS_ID must stay declared before HANDCUFFS, because static fields
        // initialise in textual order.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register(content -> content.method_45421(HANDCUFFS));
    }

    private ModItems() {}
}
