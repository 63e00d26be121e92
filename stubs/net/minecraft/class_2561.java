// Stand-in for Minecraft's class_2561 (Text), not the real one.
package net.minecraft;

public interface class_2561 {
    String getString();

    /** A literal text. */
    static class_2561 method_43470(String string) { return () -> string; }
}
