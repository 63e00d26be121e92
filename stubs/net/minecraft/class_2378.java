// Stand-in for Minecraft's class_2378 (Registry), not the real one.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new HashMap<>();

    /** Registers the value under the id and returns it. */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.entries.put(id, value);
        return value;
    }

    /** Host side: the value registered under the id, or null. */
    public T get(class_2960 id) { return entries.get(id); }
}
