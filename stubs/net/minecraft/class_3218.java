// Stand-in for Minecraft's ServerWorld (class_3218): keeps the particles it is asked to show, and ticks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    public final List<String> particles = new ArrayList<>();

    public class_3218() {
        super(false);
    }

    public int method_65096(String particle, double x, double y, double z, int count,
                            double dx, double dy, double dz, double speed) {
        particles.add(String.format("%d %s at %.1f %.1f %.1f", count, particle, x, y, z));
        return count;
    }

    /** One game tick: the time advances, status effects run down and each player's carried stacks get their inventory tick. */
    public void tick() {
        time++;
        for (class_1297 entity : List.copyOf(entities)) {
            if (entity instanceof class_1309 living) {
                living.effects.replaceAll((effect, instance) -> new class_1293(effect, instance.duration() - 1,
                        instance.amplifier(), instance.ambient(), instance.showParticles()));
                living.effects.values().removeIf(instance -> instance.duration() <= 0);
            }
            if (entity instanceof class_1657 player) {
                player.equipment.forEach((slot, stack) -> {
                    if (!stack.method_7960()) {
                        stack.item.method_7888(stack, this, player, slot);
                    }
                });
            }
        }
    }
}
