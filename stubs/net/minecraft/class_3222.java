// Stand-in for Minecraft's class_3222 (ServerPlayerEntity), not the real one.
package net.minecraft;

public class class_3222 extends class_1657 {
    private final class_3218 world;

    public class_3222(class_3218 world, String name) {
        super(name);
        this.world = world;
    }

    /** The player's world. */
    public class_3218 method_51469() { return world; }
}
