// Stand-in for Minecraft's World (class_1937): its blocks, entities, time, and the sounds it is asked to play.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    public class_5819 random = new class_5819();
    public long time;

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124);
    }

    /**
     * Always stores the state and returns true, whereas Minecraft returns false when the block
     * does not change.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * Tests only each entity's position against the box, whereas Minecraft matches any entity
     * whose bounding box meets it.
     */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> box.contains(entity.method_19538()) && predicate.test(entity)).toList();
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public class_5819 method_8409() {
        return random;
    }

    public long method_8510() {
        return time;
    }

    public class_8109 method_48963() {
        return new class_8109();
    }

    public void method_43128(class_1297 source, double x, double y, double z, class_3414 sound, class_3419 category,
                             float volume, float pitch) {
        sounds.add(String.format("%s at %.1f %.1f %.1f", sound.id(), x, y, z));
    }

    public void method_60511(class_1297 source, double x, double y, double z, class_6880<class_3414> sound,
                             class_3419 category, float volume, float pitch) {
        method_43128(source, x, y, z, sound.comp_349(), category, volume, pitch);
    }
}
