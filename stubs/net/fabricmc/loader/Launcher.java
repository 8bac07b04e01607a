// Stand-in for Fabric Loader: calls the entrypoints that fabric.mod.json names, then plays the host's part once.
package net.fabricmc.loader;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.mixin.MixinClassLoader;
import net.minecraft.*;

public class Launcher {
    /** Creates each entrypoint class of fabric.mod.json and calls it: the main ones, then the client ones. */
    @SuppressWarnings("unchecked")
    public static void loadMods() throws IOException, ReflectiveOperationException {
        Map<String, List<String>> entrypoints = (Map<String, List<String>>) MixinClassLoader.modMetadata().get("entrypoints");
        for (String name : entrypoints.getOrDefault("main", List.of())) {
            ((ModInitializer) create(name)).onInitialize();
        }
        // Client entrypoints always run here, and server entrypoints are never read. Fabric Loader
        // runs the client list only on a client and the server list only on a dedicated server.
        for (String name : entrypoints.getOrDefault("client", List.of())) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static Object create(String name) throws ReflectiveOperationException {
        // Only a class name with a no-argument constructor works here. Fabric Loader's default
        // adapter also accepts a Class::member reference to a static field or method.
        return Class.forName(name).getDeclaredConstructor().newInstance();
    }

    private static final class_3218 world = new class_3218();
    private static final class_1657 player = new class_1657(world);

    public static void main(String[] args) throws Exception {
        loadMods();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 24; z++) {
                world.method_8501(new class_2338(x, -1, z), class_2246.field_10219);
                world.method_8501(new class_2338(x, -2, z), (x * z) % 5 == 0 ? class_2246.field_10340 : class_2246.field_10566);
            }
        }
        world.method_8501(new class_2338(0, -3, 0), class_2246.field_9987);
        spawn(class_1299.field_6051, 3, 0);
        spawn(class_1299.field_6085, -2, 4);
        spawn(class_1299.field_6132, -4, -3);
        spawn(class_1299.field_6115, 5, 5);
        spawn(class_1299.field_6046, 1, 20);
        world.method_8649(player);
        describe().forEach(entity -> System.out.println("Entity: " + entity));

        class_2960 id = class_2960.method_60655((String) MixinClassLoader.modMetadata().get("id"), "zenmelia");
        class_1792 item = class_7923.field_41178.get(id);
        class_1799 stack = new class_1799(item);
        player.method_5673(class_1304.field_6173, stack);
        System.out.println("Given " + id + ": max count " + item.maxCount + ", glint " + item.method_7886(stack));
        System.out.println("COMBAT group holds it: "
                + ItemGroupEvents.buildEntries(class_7706.field_40202).stream().anyMatch(entry -> entry.item == item));
        for (class_1836 type : class_1836.values()) {
            System.out.println("Tooltip" + (type.method_8035() ? " (advanced):" : ":"));
            item.method_67187(stack, new class_1792.class_9635(), new class_10712(), line -> System.out.println("  " + line), type);
        }

        for (int mode = 0; mode < 6; mode++) {
            use("Use, then 10 ticks", false, 10);
            if (mode == 1 || mode == 4) {
                use("Use again, then 40 ticks", false, 40);
            }
            if (mode < 5) {
                use("Sneak + use", true, 0);
            }
        }

        class_1308 zombie = spawn(class_1299.field_6051, 1, 1);
        List<String> entities = describe();
        player.method_64397(world, new class_1282("mob", zombie), 3.5f);
        System.out.println("> A zombie hits the player for 3.5");
        report(world.blocks, entities);
    }

    private static class_1308 spawn(class_1299<class_1308> type, int x, int z) {
        class_1308 mob = type.method_5883(world, class_3730.field_16462);
        mob.x = x;
        mob.z = z;
        world.method_8649(mob);
        return mob;
    }

    private static void use(String what, boolean sneaking, int ticks) {
        Map<class_2338, class_2680> blocks = new HashMap<>(world.blocks);
        List<String> entities = describe();
        System.out.println("> " + what);
        player.sneaking = sneaking;
        class_1799 held = player.method_5998(class_1268.field_5808);
        held.item.method_7836(world, player, class_1268.field_5808);
        for (int tick = 0; tick < ticks; tick++) {
            world.tick();
        }
        report(blocks, entities);
    }

    private static List<String> describe() {
        return world.entities.stream().map(String::valueOf).toList();
    }

    /** Prints what the world and the player show now, against the blocks and entities they had before. */
    private static void report(Map<class_2338, class_2680> blocks, List<String> entities) {
        player.messages.forEach(message -> System.out.println("  action bar: " + message));
        world.sounds.forEach(sound -> System.out.println("  sound: " + sound));
        world.particles.forEach(particles -> System.out.println("  particles: " + particles));
        Map<String, Integer> changed = new TreeMap<>();
        world.blocks.forEach((pos, state) -> {
            class_2680 old = blocks.getOrDefault(pos, class_2246.field_10124);
            if (old != state) {
                changed.merge(old.name() + " -> " + state.name(), 1, Integer::sum);
            }
        });
        if (!changed.isEmpty()) {
            System.out.println("  blocks changed: " + changed);
        }
        List<String> now = describe();
        entities.stream().filter(entity -> !now.contains(entity)).forEach(entity -> System.out.println("  was: " + entity));
        now.stream().filter(entity -> !entities.contains(entity)).forEach(entity -> System.out.println("  now: " + entity));
        player.effects.values().forEach(effect -> System.out.println("  effect: " + effect.effect().comp_349()
                + " for " + effect.duration() + " ticks, amplifier " + effect.amplifier()));
        player.messages.clear();
        world.sounds.clear();
        world.particles.clear();
    }
}
