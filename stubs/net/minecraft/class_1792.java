// Stand-in for Minecraft's class_1792 (Item), not the real one.
package net.minecraft;

public class class_1792 {
    /** Stand-in for Item.Settings. */
    public static class class_1793 {
        private class_5321<class_1792> key;
        private int maxCount = 64;

        /** Sets the registry key. */
        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        /** Sets the max stack size. */
        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }

    private final class_5321<class_1792> key;

    public class_1792(class_1793 settings) {
        this.key = settings.key;
    }

    /** Use on a block. */
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    @Override
    public String toString() { return key.value().toString(); }
}
