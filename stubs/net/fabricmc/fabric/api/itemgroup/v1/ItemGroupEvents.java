// Stand-in for Fabric API's ItemGroupEvents: keeps each group's listeners and runs them when the host builds its entries.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<?>, ItemGroupEvents> EVENTS = new HashMap<>();
    private final List<Consumer<Entries>> listeners = new ArrayList<>();

    public static ItemGroupEvents modifyEntriesEvent(class_5321<?> group) {
        return EVENTS.computeIfAbsent(group, key -> new ItemGroupEvents());
    }

    public void register(Consumer<Entries> listener) {
        listeners.add(listener);
    }

    public static Entries buildEntries(class_5321<?> group) {
        Entries entries = new Entries();
        modifyEntriesEvent(group).listeners.forEach(listener -> listener.accept(entries));
        return entries;
    }

    /** What a listener is handed: the group's entries. */
    public static class Entries extends ArrayList<class_1799> {
        public void method_45421(class_1792 item) {
            add(new class_1799(item));
        }
    }
}
