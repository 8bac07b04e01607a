// Stand-in for Minecraft's EntityType (class_1299): makes new entities of its kind.
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1308> field_6085 = mob("cow");
    public static final class_1299<class_1308> field_6093 = mob("pig");
    public static final class_1299<class_1308> field_6115 = mob("sheep");
    public static final class_1299<class_1308> field_6132 = mob("chicken");
    public static final class_1299<class_1308> field_6051 = mob("zombie");
    public static final class_1299<class_1308> field_6137 = mob("skeleton");
    public static final class_1299<class_1308> field_6046 = mob("creeper");
    public static final class_1299<class_1308> field_6079 = mob("spider");

    private final String name;
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    public class_1299(String name, BiFunction<class_1299<T>, class_1937, T> factory) {
        this.name = name;
        this.factory = factory;
    }

    private static class_1299<class_1308> mob(String name) {
        return new class_1299<>(name, class_1308::new);
    }

    /**
     * Always builds the entity, unlike Minecraft, which returns null when the type's feature is
     * disabled in that world.
     */
    public T method_5883(class_1937 world, class_3730 reason) {
        return factory.apply(this, world);
    }

    @Override
    public String toString() {
        return name;
    }
}
