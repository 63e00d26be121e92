// Stand-in for Minecraft's class_1937 (World), not the real one.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    private static final class_2680 AIR = new class_2680(new class_2248());

    private final boolean client;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private long time;

    public class_1937(boolean client) {
        this.client = client;
    }

    /** Whether this is the client's world. */
    public boolean method_8608() { return client; }

    /** The block state at that position. */
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, AIR); }

    /** Host side: places a block. */
    public void setBlock(class_2338 pos, class_2248 block) { blocks.put(pos, new class_2680(block)); }

    /** Host side: removes a block, leaving air. */
    public void removeBlock(class_2338 pos) { blocks.remove(pos); }

    /** The game time in ticks. */
    public long method_75260() { return time; }

    /** Host side: advances the game time by one tick. */
    public void tickTime() { time++; }
}
