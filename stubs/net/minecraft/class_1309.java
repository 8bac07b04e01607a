// Stand-in for Minecraft's LivingEntity (class_1309): health, status effects and equipment.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public float health = 20;
    public final Map<class_6880<String>, class_1293> effects = new HashMap<>();
    public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public boolean method_6016(class_6880<String> effect) {
        return effects.remove(effect) != null;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, new class_1799(null));
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(class_1304.field_6173);
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Takes the raw amount off health, unlike Minecraft: there is no armor, Resistance, hurt
        // cooldown or death, and health can go below zero.
        health -= amount;
        return true;
    }

    @Override
    public String toString() {
        return super.toString() + ", health " + health;
    }
}
