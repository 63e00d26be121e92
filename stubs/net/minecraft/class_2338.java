// Stand-in for Minecraft's class_2338 (BlockPos), not the real one.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    /** X. */
    public int method_10263() { return x; }

    /** Y. */
    public int method_10264() { return y; }

    /** Z. */
    public int method_10260() { return z; }
}
