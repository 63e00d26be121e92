// Stand-in for Minecraft's class_1297 (Entity), not the real one.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final class_2561 name;
    private class_243 pos = new class_243(0, 0, 0);

    public class_1297(String name) {
        this.name = class_2561.method_43470(name);
    }

    /** UUID. */
    public UUID method_5667() { return uuid; }

    /** Name. */
    public class_2561 method_5477() { return name; }

    /** Position. */
    public class_243 method_73189() { return pos; }

    /** Distance to the other entity. */
    public float method_5739(class_1297 other) { return (float) pos.method_1022(other.pos); }

    /** Teleport. */
    public void method_5859(double x, double y, double z) { pos = new class_243(x, y, z); }
}
