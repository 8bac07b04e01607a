// Stand-in for Minecraft's NbtCompound (class_2487): ints and booleans by key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public Optional<Integer> method_10550(String key) {
        return get(key, Integer.class);
    }

    public Optional<Boolean> method_10577(String key) {
        return get(key, Boolean.class);
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public class_2487 copy() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }

    /**
     * Needs the exact stored type, whereas Minecraft also reads a boolean back as the int 0 or 1.
     */
    private <T> Optional<T> get(String key, Class<T> type) {
        return Optional.ofNullable(values.get(key)).filter(type::isInstance).map(type::cast);
    }
}
