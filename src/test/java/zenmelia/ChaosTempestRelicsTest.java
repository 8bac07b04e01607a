package zenmelia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ChaosTempestRelicsTest {
    static class_1792 item;
    class_3218 world = new class_3218();
    class_1657 player = new class_1657(world);
    class_1799 stack;

    @BeforeAll
    static void loadMods() throws Exception {
        Launcher.loadMods();
        item = class_7923.field_41178.get(class_2960.method_60655("chaos-tempest-relics-jbqauoe5", "zenmelia"));
    }

    /**
     * Runs once per test. The player is added first, which is why tests find it at entity index 0
     * and find spawned mobs after it.
     */
    ChaosTempestRelicsTest() {
        world.method_8649(player);
        stack = new class_1799(item);
        player.method_5673(class_1304.field_6173, stack);
    }

    /**
     * Sneak-uses step the mode on from wherever it is, so select(n) reaches mode n only from a
     * fresh stack at mode 0 (Reality Shard). Messages and sounds from switching are cleared;
     * particles are not.
     */
    void select(int mode) {
        player.sneaking = true;
        for (int i = 0; i < mode; i++) {
            use();
        }
        player.sneaking = false;
        player.messages.clear();
        world.sounds.clear();
    }

    void use() {
        item.method_7836(player.method_37908(), player, class_1268.field_5808);
    }

    /**
     * Puts the same stack object in the chest slot and an empty stack in the main hand, so tick
     * effects can be checked for a relic that is worn but not held.
     */
    void wear() {
        player.method_5673(class_1304.field_6174, stack);
        player.method_5673(class_1304.field_6173, new class_1799(null));
    }

    /**
     * The tests pass field_41070 for the basic lines and field_41071 for the advanced ones.
     */
    List<String> tooltip(class_1836 type) {
        List<String> lines = new ArrayList<>();
        item.method_67187(stack, new class_1792.class_9635(), new class_10712(), line -> lines.add(line.toString()), type);
        return lines;
    }

    /**
     * Spawns a zombie at y 0 and appends it after the entities already in the world.
     */
    class_1308 mob(double x, double z) {
        class_1308 mob = class_1299.field_6051.method_5883(world, class_3730.field_16462);
        mob.x = x;
        mob.z = z;
        world.method_8649(mob);
        return mob;
    }

    @Test
    void initializationRegistersTheItemInTheCombatGroup() {
        assertSame(ChaosTempestRelics.CHAOS_TEMPEST_RELICS_ITEM, item);
        assertEquals(1, item.maxCount);
        assertTrue(ItemGroupEvents.buildEntries(class_7706.field_40202).stream().anyMatch(entry -> entry.item == item));
    }

    @Test
    void tooltipShowsTheModeAndDebugLinesOnlyWhenAdvanced() {
        select(1);
        use();
        List<String> basic = tooltip(class_1836.field_41070);
        assertEquals(List.of("Current Mode: Limitless Barrier", "• Protection barrier: ACTIVE"), basic.subList(0, 2));
        assertEquals(6, basic.size());
        assertEquals(List.of("Mode Index: 1", "Barrier State: Active"), tooltip(class_1836.field_41071).subList(7, 9));
        assertTrue(item.method_7886(stack));
    }

    @Test
    void sneakUseStepsToTheNextModeAndWrapsAfterMirrorChest() {
        player.sneaking = true;
        for (int i = 0; i < 6; i++) {
            use();
        }
        assertEquals(List.of("Mode: Mirror Chest", "Mode: Reality Shard"), player.messages.subList(4, 6));
        assertTrue(world.sounds.get(5).startsWith("block.note_block.chime"));
        assertEquals("Current Mode: Reality Shard", tooltip(class_1836.field_41070).get(0));
    }

    @Test
    void realityShardReplacesNearbyBlocksAndMobsButNeverTheProtectedBlocks() {
        world.random = new class_5819() {
            @Override
            public float method_43057() {
                return 0;
            }
        };
        class_2680[] kept = {class_2246.field_9987, class_2246.field_10027, class_2246.field_10398, class_2246.field_10260};
        for (int i = 0; i < kept.length; i++) {
            world.method_8501(new class_2338(i, -1, 0), kept[i]);
        }
        world.method_8501(new class_2338(0, -5, 0), class_2246.field_10566);
        // near is 5 from the player at the origin (a 3-4-5 triangle) and is replaced; far is about
        // 11.3 away and stays. The world ends with the player, far and one new entity, and still
        // holds five block entries.
        class_1308 near = mob(3, 4);
        class_1308 far = mob(8, 8);
        use();
        for (int i = 0; i < kept.length; i++) {
            assertSame(kept[i], world.method_8320(new class_2338(i, -1, 0)));
        }
        assertNotSame(class_2246.field_10566, world.method_8320(new class_2338(0, -5, 0)));
        assertEquals(5, world.blocks.size());
        assertFalse(world.entities.contains(near));
        assertEquals(List.of(player, far), world.entities.subList(0, 2));
        assertEquals(3, world.entities.size());
    }

    @Test
    void limitlessBarrierTogglesWithMessagesAndBeaconSounds() {
        select(1);
        use();
        use();
        assertEquals(List.of("Barrier Activated", "Barrier Deactivated"), player.messages);
        assertTrue(world.sounds.get(1).startsWith("block.beacon.deactivate"));
    }

    /**
     * Yaw 90 at pitch 0 gives the look vector (-1, 0, 0) in class_1297.rotation, so the strike
     * lands near x -20. The mob one block to the side loses 8 health; the mob at x -16 and the
     * player lose none.
     */
    @Test
    void stormStaffStrikesTwentyBlocksAlongTheLook() {
        player.yaw = 90;
        class_1308 struck = mob(-20, 1);
        class_1308 spared = mob(-16, 0);
        select(2);
        use();
        assertEquals(12, struck.health);
        assertEquals(20, spared.health);
        assertEquals(20, player.health);
        assertEquals(List.of("entity.lightning_bolt.thunder at -20.0 1.0 0.0"), world.sounds);
    }

    @Test
    void chaosBowShootsAnArrowAlongTheLook() {
        player.yaw = 90;
        select(3);
        use();
        class_1667 arrow = (class_1667) world.entities.get(1);
        assertSame(player, arrow.owner);
        assertSame(class_1802.field_8107, arrow.stack.item);
        assertEquals(-3, arrow.velocity.x(), 1e-9);
        assertEquals(0, arrow.velocity.z(), 1e-9);
    }

    /**
     * The mob at (3.5, 3.5) is about 4.95 from the player and is hit for 6, while the mob at (4.5,
     * 0) is 4.5 away and untouched, so the slam area is not a plain radius. Only the block at (0,
     * -1, 0) under the player changes.
     */
    @Test
    void desertFeatherLevitatesThenSlams() {
        world.method_8501(new class_2338(0, -1, 0), class_2246.field_10219);
        world.method_8501(new class_2338(1, -1, 0), class_2246.field_10340);
        world.method_8501(new class_2338(3, -1, 1), class_2246.field_10219);
        class_1308 hit = mob(3.5, 3.5);
        class_1308 missed = mob(4.5, 0);
        select(4);
        use();
        assertEquals(600, player.effects.get(class_1294.field_5902).duration());
        use();
        assertTrue(player.effects.isEmpty());
        assertSame(class_2246.field_10102, world.method_8320(new class_2338(0, -1, 0)));
        assertSame(class_2246.field_10340, world.method_8320(new class_2338(1, -1, 0)));
        assertSame(class_2246.field_10219, world.method_8320(new class_2338(3, -1, 1)));
        assertEquals(14, hit.health);
        assertEquals(20, missed.health);
        assertEquals(20, player.health);
    }

    /**
     * After the first use the chest holds the relic and the held stack is empty. Setting count
     * back to 1 puts the relic in hand again, so the second use meets an occupied chest that must
     * stay as it is.
     */
    @Test
    void mirrorChestMovesTheRelicToAnEmptyChestSlotOnly() {
        select(5);
        use();
        assertTrue(player.method_6118(class_1304.field_6174).method_31574(item));
        assertTrue(stack.method_7960());
        assertEquals(List.of("Mirror Chest equipped!"), player.messages);

        class_1799 other = new class_1799(item);
        stack.count = 1;
        player.method_5673(class_1304.field_6174, other);
        use();
        assertSame(other, player.method_6118(class_1304.field_6174));
        assertEquals(1, stack.count);
        assertEquals("Chest slot already occupied!", player.messages.get(1));
    }

    @Test
    void onTheClientWorldAUseChangesTheFlagsButSendsNothing() {
        class_1937 client = new class_1937(true);
        player = new class_1657(client);
        player.method_5673(class_1304.field_6173, stack);
        select(1);
        use();
        assertEquals("• Protection barrier: ACTIVE", tooltip(class_1836.field_41070).get(1));
        assertTrue(player.messages.isEmpty());
        assertTrue(client.sounds.isEmpty());
    }

    /**
     * A 3.5 hit costs the player 3.5 (20 to 16.5) and the attacker 7 (20 to 13), through a thorns
     * source naming the player. A hit with no attacker reflects nothing and plays no sound (16.5
     * to 13). Between two wearers the reflected 2 does not bounce back: the player loses only the
     * 1 (13 to 12).
     */
    @Test
    void aWornRelicReflectsDoubleDamageOntoTheAttackerButNotAHitWithNoAttacker() {
        List<class_1282> received = new ArrayList<>();
        class_1308 attacker = new class_1308(class_1299.field_6051, world) {
            @Override
            public boolean method_64397(class_3218 world, class_1282 source, float amount) {
                received.add(source);
                return super.method_64397(world, source, amount);
            }
        };
        select(5);
        use();
        world.sounds.clear();
        player.method_64397(world, new class_1282("mob", attacker), 3.5f);
        assertEquals(13, attacker.health);
        assertEquals(new class_1282("thorns", player), received.get(0));
        assertEquals(16.5f, player.health);
        assertTrue(world.sounds.get(0).startsWith("enchant.thorns.hit"));

        player.method_64397(world, world.method_48963().method_48830(), 3.5f);
        assertEquals(1, received.size());
        assertEquals(1, world.sounds.size());

        class_1657 wearer = new class_1657(world);
        wearer.method_5673(class_1304.field_6174, new class_1799(item));
        player.method_64397(world, new class_1282("player", wearer), 1);
        assertEquals(18, wearer.health);
        assertEquals(12, player.health);
    }

    /**
     * One tick gives hidden Resistance for 40 ticks at amplifier 1, and ten ticks leave a single
     * particle burst. Once the relic is only worn, a tick adds no effect.
     */
    @Test
    void theBarrierGivesResistanceEachTickOnlyWhileSelected() {
        select(1);
        use();
        world.tick();
        assertEquals(new class_1293(class_1294.field_5907, 40, 1, false, false), player.effects.get(class_1294.field_5907));
        for (int i = 0; i < 9; i++) {
            world.tick();
        }
        assertEquals(List.of("5 end_rod at 0.0 1.0 0.0"), world.particles);
        player.effects.clear();
        wear();
        world.tick();
        assertTrue(player.effects.isEmpty());
    }

    /**
     * Fall distance is reset while levitating even with the relic in the chest slot. After the
     * second use ends the levitation, a tick leaves it at 5.
     */
    @Test
    void levitationResetsFallDistanceEachTickUntilTheSlam() {
        select(4);
        use();
        wear();
        player.field_6017 = 5;
        world.tick();
        assertEquals(0, player.field_6017);
        player.method_5673(class_1304.field_6173, stack);
        use();
        player.field_6017 = 5;
        world.tick();
        assertEquals(5, player.field_6017);
    }
}
