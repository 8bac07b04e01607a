// Stand-in for Minecraft's Item (class_1792): the hooks the host calls, with their defaults.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 {
    public final int maxCount;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
    }

    /**
     * Always false in this stub, whereas Minecraft's default shows the glint on an enchanted
     * stack.
     */
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent,
                             Consumer<class_2561> textConsumer, class_1836 type) {
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
    }

    public static class class_1793 {
        private int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /** The registry, not the item, keeps the id here. */
        public class_1793 method_63686(class_5321<class_1792> registryKey) {
            return this;
        }
    }

    public static class class_9635 {
    }
}
