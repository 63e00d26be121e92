// Stand-in for Minecraft's class_1799 (ItemStack), not the real one.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /** The item. */
    public class_1792 method_7909() { return item; }

    /** Takes that many off the count. */
    public void method_7934(int amount) { count = Math.max(0, count - amount); }

    /** Host side: how many the stack holds. */
    public int getCount() { return count; }

    @Override
    public String toString() { return count + " " + item; }
}
