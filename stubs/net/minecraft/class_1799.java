// Stand-in for Minecraft's ItemStack (class_1799): an item, a count and data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public final class_1792 item;
    public int count;
    /**
     * Starts empty, whereas Minecraft's stack also reads its item's default components, which
     * never show through here.
     */
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
        this.count = item == null ? 0 : 1;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public boolean method_31574(class_1792 other) {
        return item == other;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item);
        copy.count = count;
        copy.components.putAll(components);
        return copy;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        return (T) components.get(type);
    }

    public <T> T method_58695(class_9331<T> type, T fallback) {
        T value = method_58694(type);
        return value != null ? value : fallback;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) components.put(type, value);
    }
}
