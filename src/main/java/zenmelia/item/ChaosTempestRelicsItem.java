/*
 * Multi-mode item whose use depends on an integer mode stored in the stack's custom data
 * component, next to two boolean flags for the barrier and levitation modes. Use while method_5715
 * is true advances the mode, and any other use dispatches on the mode to one of six private
 * handlers. Three handlers return early when field_9236 is set, and the other three change stack
 * or player state on both sides but limit messages, sounds and world edits to the other side. The
 * tooltip reads the same stored values to describe the mode, and the per-tick callback reads the
 * two flags to keep their effects going. All stored state goes through the getter and setter pairs
 * near the end.
 */
package zenmelia.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1667;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5819;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class ChaosTempestRelicsItem extends class_1792 {

    /**
     * Display names indexed by mode. The array length also sets how many modes cycleMode wraps
     * through, so the switches in the tooltip and use methods must cover each index.
     */
    private static final String[] MODE_NAMES = {
            "Reality Shard",
            "Limitless Barrier",
            "Storm Staff",
            "Chaos Bow",
            "Desert Feather",
            "Mirror Chest"
    };

    /**
     * Keys inside the custom data compound. Each getter treats a missing key as 0 or false.
     */
    private static final String MODE_KEY = "Mode";
    private static final String BARRIER_ACTIVE_KEY = "BarrierActive";
    private static final String LAST_USE_TIME_KEY = "LastUseTime";
    private static final String LEVITATION_ACTIVE_KEY = "LevitationActive";

    public ChaosTempestRelicsItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Returns true for every stack, whatever mode or flags it holds.
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    /**
     * Builds the tooltip from the stored mode. It adds a mode line, two mode-specific lines, a
     * blank line and two usage lines, plus a debug block when method_8035 on the tooltip type is
     * true.
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context,
                             class_10712 displayComponent,
                             Consumer<class_2561> textConsumer, class_1836 type) {
        int currentMode = getCurrentMode(stack);
        // The stored mode indexes the names directly, and a stack with no data reads as mode 0,
        // Reality Shard.
        String modeName = MODE_NAMES[currentMode];
        textConsumer.accept(class_2561.method_43470("Current Mode: ")
                .method_27692(class_124.field_1065)
                .method_10852(class_2561.method_43470(modeName)
                        .method_27692(class_124.field_1075)));

        switch (currentMode) {
            case 0:
                textConsumer.accept(class_2561.method_43470("• Transform blocks & mobs randomly")
                        .method_27692(class_124.field_1080));
                textConsumer.accept(class_2561.method_43470("• Creates chaotic transformations")
                        .method_27692(class_124.field_1080));
                break;
            case 1:
                // Modes 1 and 4 show the live flag, in one color when it is set and another when
                // it is clear, so the text changes after each toggle.
                boolean barrierActive = getBarrierActive(stack);
                textConsumer.accept(class_2561.method_43470("• Protection barrier: ")
                        .method_27692(class_124.field_1080)
                        .method_10852(class_2561.method_43470(barrierActive ? "ACTIVE" : "INACTIVE")
                                .method_27692(barrierActive ? class_124.field_1060 : class_124.field_1061)));
                textConsumer.accept(class_2561.method_43470("• Grants damage resistance")
                        .method_27692(class_124.field_1080));
                break;
            case 2:
                textConsumer.accept(class_2561.method_43470("• Summon lightning strikes")
                        .method_27692(class_124.field_1080));
                textConsumer.accept(class_2561.method_43470("• Chain lightning damage")
                        .method_27692(class_124.field_1080));
                break;
            case 3:
                textConsumer.accept(class_2561.method_43470("• Fires arrows with random effects")
                        .method_27692(class_124.field_1080));
                textConsumer.accept(class_2561.method_43470("• Unpredictable chaos magic")
                        .method_27692(class_124.field_1080));
                break;
            case 4:
                boolean levActive = getLevitationActive(stack);
                textConsumer.accept(class_2561.method_43470("• Levitation: ")
                        .method_27692(class_124.field_1080)
                        .method_10852(class_2561.method_43470(levActive ? "ACTIVE" : "INACTIVE")
                                .method_27692(levActive ? class_124.field_1060 : class_124.field_1061)));
                textConsumer.accept(class_2561.method_43470("• Desert transformation & slam")
                        .method_27692(class_124.field_1080));
                break;
            case 5:
                textConsumer.accept(class_2561.method_43470("• Equippable as chestplate")
                        .method_27692(class_124.field_1080));
                textConsumer.accept(class_2561.method_43470("• Reflects 200% damage taken")
                        .method_27692(class_124.field_1080));
                break;
        }
        textConsumer.accept(class_2561.method_43473());
        textConsumer.accept(class_2561.method_43470("Right-click: Use current mode")
                .method_27692(class_124.field_1054));
        textConsumer.accept(class_2561.method_43470("Sneak + Right-click: Change mode")
                .method_27692(class_124.field_1054));

        // The extra lines print each flag only when it is set, whatever the current mode. A
        // barrier left on after switching away from mode 1 still shows here.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43473());
            textConsumer.accept(class_2561.method_43470("Mode Index: " + currentMode)
                    .method_27692(class_124.field_1063));
            if (getBarrierActive(stack)) {
                textConsumer.accept(class_2561.method_43470("Barrier State: Active")
                        .method_27692(class_124.field_1077));
            }
            if (getLevitationActive(stack)) {
                textConsumer.accept(class_2561.method_43470("Levitation State: Active")
                        .method_27692(class_124.field_1077));
            }
        }
    }

    /**
     * With method_5715 true, only the mode is cycled and success is returned. Otherwise the
     * handler for the stored mode runs and its result is returned, and an index outside 0 to 5
     * returns field_5811 without acting.
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if (user.method_5715()) {
            cycleMode(stack, user);
            return class_1269.field_5812;
        }

        int mode = getCurrentMode(stack);

        switch (mode) {
            case 0: return useRealityShard(world, user, stack);
            case 1: return useLimitlessBarrier(world, user, stack);
            case 2: return useStormStaff(world, user, stack);
            case 3: return useChaosArrow(world, user, stack);
            case 4: return useDesertFeather(world, user, stack);
            case 5: return useMirrorChest(world, user, stack);
            default: return class_1269.field_5811;
        }
    }

    /**
     * Advances the mode modulo the name count, so mode 5 (Mirror Chest) wraps to 0. The new value
     * is written on whichever side calls this. Only when field_9236 is clear does it send an
     * overlay message and play a sound whose pitch rises with the new mode, e.g. 1.0 + 3 * 0.1 =
     * 1.3 when switching to Chaos Bow.
     */
    private void cycleMode(class_1799 stack, class_1657 user) {
        int currentMode = getCurrentMode(stack);
        int nextMode = (currentMode + 1) % MODE_NAMES.length;
        setMode(stack, nextMode);
        if (!user.method_37908().field_9236) {
            user.method_7353(class_2561.method_43470("Mode: " + MODE_NAMES[nextMode])
                    .method_27692(class_124.field_1075), true);
            user.method_37908().method_43128(
                    null,
                    user.method_23317(),
                    user.method_23318(),
                    user.method_23321(),
                    class_3417.field_14725.comp_349(),
                    class_3419.field_15248,
                    0.7f,
                    1.0f + nextMode * 0.1f
            );
        }
    }

    private class_1269 useRealityShard(class_1937 world, class_1657 user, class_1799 stack) {
        // Returns success early when field_9236 is set, so the cast to class_3218 below and all
        // block and mob changes happen only on the other side.
        if (world.field_9236) return class_1269.field_5812;

        class_3218 serverWorld = (class_3218) world;
        class_5819 random = world.method_8409();
        class_2338 center = user.method_24515();
        // Scans an 11 by 11 by 11 cube around the user's block position and keeps only offsets
        // within Euclidean distance 5. For example, (3, 4, 0) gives exactly 5 and is kept, while
        // (4, 4, 0) gives about 5.66 and is skipped.
        for (int x = -5; x <= 5; x++) {
            for (int y = -5; y <= 5; y++) {
                for (int z = -5; z <= 5; z++) {
                    if (Math.sqrt(x * x + y * y + z * z) <= 5) {
                        class_2338 pos = center.method_10069(x, y, z);
                        class_2680 currentState = world.method_8320(pos);
                        // Five block types are never replaced. Any other block in range has a 10%
                        // chance per use of becoming a random entry from getRandomBlock.
                        if (!currentState.method_27852(class_2246.field_9987) &&
                                !currentState.method_27852(class_2246.field_10027) &&
                                !currentState.method_27852(class_2246.field_10398) &&
                                !currentState.method_27852(class_2246.field_10260) &&
                                !currentState.method_27852(class_2246.field_10124)) {

                            if (random.method_43057() < 0.1f) {
                                class_2680 newState = getRandomBlock(random);
                                world.method_8501(pos, newState);
                            }
                        }
                    }
                }
            }
        }
        // The box is centered on the user, and the filter keeps mobs whose method_5858 value to
        // the user is at most 100, the square of 10. Each mob found then has a 30% chance to be
        // replaced.
        class_238 searchBox = class_238.method_30048(user.method_19538(), 20, 20, 20);
        List<class_1308> mobs = world.method_8390(class_1308.class, searchBox,
                entity -> entity.method_5858(user) <= 100);

        for (class_1308 mob : mobs) {
            if (random.method_43057() < 0.3f) {
                transformMob(serverWorld, mob, random);
            }
        }

        // Feedback is 50 particles spread 2.0 on each axis around a point one block above the
        // user, then a sound at pitch 0.5.
        serverWorld.method_65096(
                class_2398.field_11214,
                user.method_23317(),
                user.method_23318() + 1,
                user.method_23321(),
                50, 2.0, 2.0, 2.0, 0.1
        );
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14879, class_3419.field_15248, 1.0f, 0.5f);

        return class_1269.field_5812;
    }

    private class_1269 useLimitlessBarrier(class_1937 world, class_1657 user, class_1799 stack) {
        // Flips the flag on both sides, while the message and sound stay off the side where
        // field_9236 is set. The message reads the old value, so a barrier that was on reports
        // Deactivated and plays the first of the two sounds.
        boolean isActive = getBarrierActive(stack);
        setBarrierActive(stack, !isActive);

        if (!world.field_9236) {
            user.method_7353(class_2561.method_43470("Barrier " + (isActive ? "Deactivated" : "Activated"))
                    .method_27692(isActive ? class_124.field_1061 : class_124.field_1060), true);

            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    isActive ? class_3417.field_19344 : class_3417.field_14703,
                    class_3419.field_15248, 0.8f, 1.2f);
        }

        return class_1269.field_5812;
    }

    private class_1269 useStormStaff(class_1937 world, class_1657 user, class_1799 stack) {
        // Only the side with field_9236 clear acts; the other returns success at once.
        if (world.field_9236) return class_1269.field_5812;

        class_3218 serverWorld = (class_3218) world;
        // The target point is the eye position plus 20 times the method_5828 vector, with no check
        // for blocks in between, so the strike is placed there even through walls.
        class_243 start = user.method_33571();
        class_243 direction = user.method_5828(1.0F);
        class_243 end = start.method_1019(direction.method_1021(20));

        class_2338 targetPos = class_2338.method_49638(end);

        serverWorld.method_65096(
                class_2398.field_29644,
                targetPos.method_10263(),
                targetPos.method_10264(),
                targetPos.method_10260(),
                20, 1.0, 1.0, 1.0, 0.1
        );

        world.method_43128(null, targetPos.method_10263(), targetPos.method_10264(), targetPos.method_10260(),
                class_3417.field_14865, class_3419.field_15248, 1.0f, 1.0f);

        // The box is centered on the target block's center, and the per-entity check keeps only
        // entities whose method_5707 value is at most 9, the square of 3. Each of them except the
        // user takes 8.0 damage from the method_48809 source.
        class_238 damageBox = class_238.method_30048(class_243.method_24953(targetPos), 6, 6, 6);
        List<class_1309> targets = world.method_8390(class_1309.class, damageBox,
                entity -> entity != user);

        for (class_1309 target : targets) {
            if (target.method_5707(class_243.method_24953(targetPos)) <= 9.0) {
                target.method_64397(serverWorld,
                        world.method_48963().method_48809(),
                        8.0f);
            }
        }

        return class_1269.field_5812;
    }

    private class_1269 useChaosArrow(class_1937 world, class_1657 user, class_1799 stack) {
        if (world.field_9236) return class_1269.field_5812;

        // The arrow carries a new plain arrow stack, not the held stack, so firing uses up
        // nothing.
        class_1667 arrow = new class_1667(world, user, new class_1799(class_1802.field_8107), null);
        // The arrow is aimed from the user's pitch and yaw with speed 3.0 and spread 1.0.
        arrow.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, 3.0F, 1.0F);
        world.method_8649(arrow);

        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14600, class_3419.field_15248, 1.0f, 1.0f);

        return class_1269.field_5812;
    }

    private class_1269 useDesertFeather(class_1937 world, class_1657 user, class_1799 stack) {
        // The levitation flag decides the branch. When clear, the flag is set and a field_5902
        // effect of length 600 is given. When set, the flag is cleared, that effect is removed and
        // the slam runs.
        boolean levitationActive = getLevitationActive(stack);

        if (levitationActive) {
            setLevitationActive(stack, false);
            user.method_6016(class_1294.field_5902);

            if (!world.field_9236) {
                class_2338 center = user.method_24515();
                class_3218 serverWorld = (class_3218) world;

                // Converts a disk of radius 3 one block below the user's position. Offsets with
                // x*x + z*z up to 9 are kept, 29 positions in all; for example, (2, 2) at about
                // 2.83 is in and (3, 1) at about 3.16 is out. Only the three listed block types
                // become field_10102.
                for (int x = -3; x <= 3; x++) {
                    for (int z = -3; z <= 3; z++) {
                        if (Math.sqrt(x*x + z*z) <= 3) {
                            class_2338 pos = center.method_10069(x, -1, z);
                            if (world.method_8320(pos).method_27852(class_2246.field_10124) ||
                                    world.method_8320(pos).method_27852(class_2246.field_10219) ||
                                    world.method_8320(pos).method_27852(class_2246.field_10566)) {
                                world.method_8501(pos, class_2246.field_10102.method_9564());
                            }
                        }
                    }
                }
                // Every living entity in the box except the user takes 6.0 damage. Unlike the
                // storm staff there is no distance check, so entities in the box corners are hit
                // too.
                class_238 damageBox = class_238.method_30048(user.method_19538(), 8, 8, 8);
                List<class_1309> targets = world.method_8390(class_1309.class, damageBox,
                        entity -> entity != user);

                for (class_1309 target : targets) {
                    target.method_64397(serverWorld,
                            world.method_48963().method_48830(),
                            6.0f);
                }

                world.method_60511(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_15152, class_3419.field_15248, 1.0f, 0.8f);
            }
        } else {
            setLevitationActive(stack, true);
            user.method_6092(new class_1293(class_1294.field_5902, 600, 0));

            if (!world.field_9236) {
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_14812, class_3419.field_15248, 0.7f, 1.5f);
            }
        }

        return class_1269.field_5812;
    }

    private class_1269 useMirrorChest(class_1937 world, class_1657 user, class_1799 stack) {
        // Equips only into an empty chest slot. An occupied slot leaves both the slot and the held
        // stack unchanged and only sends a message.
        class_1799 chestSlot = user.method_6118(class_1304.field_6174);

        if (chestSlot.method_7960()) {
            // The slot is filled from the held stack before method_7934 reduces it, so the value
            // placed in the slot is taken while the held stack still holds the item.
            user.method_5673(class_1304.field_6174, stack.method_7972());
            stack.method_7934(1);

            if (!world.field_9236) {
                user.method_7353(class_2561.method_43470("Mirror Chest equipped!")
                        .method_27692(class_124.field_1065), true);

                world.method_60511(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_15103, class_3419.field_15248, 1.0f, 1.0f);
            }
        } else {
            if (!world.field_9236) {
                user.method_7353(class_2561.method_43470("Chest slot already occupied!")
                        .method_27692(class_124.field_1061), true);
            }
        }

        return class_1269.field_5812;
    }

    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
        // Runs for a carried stack on each call. The barrier needs both its flag and the
        // field_6173 slot. The effect is given again on every call with length 40 and amplifier 1,
        // so it lasts while both conditions hold and runs out after either fails.
        boolean selected = slot == class_1304.field_6173;
        // Only players are affected; the host calls this only with the server world.
        if (!(entity instanceof class_1657)) return;
        class_1657 player = (class_1657) entity;

        if (getBarrierActive(stack) && selected) {
            player.method_6092(new class_1293(class_1294.field_5907, 40, 1, false, false));

            // Particles appear only when method_8510 is a multiple of 10, so one call in ten.
            if (world.method_8510() % 10 == 0) {
                world.method_65096(
                        class_2398.field_11207,
                        player.method_23317(),
                        player.method_23318() + 1,
                        player.method_23321(),
                        5, 1.0, 1.0, 1.0, 0.1
                );
            }
        }
        // While the levitation flag is set, in whatever slot the stack is, field_6017 is zeroed on
        // every call. Once the slam clears the flag, it is left alone.
        if (getLevitationActive(stack)) {
            player.field_6017 = 0.0;
        }
    }

    /**
     * A missing component, a missing key or an empty Optional all give 0, so new stacks start in
     * mode 0.
     */
    private int getCurrentMode(class_1799 stack) {
        class_9279 component = stack.method_58694(class_9334.field_49628);
        if (component != null && component.method_57450(MODE_KEY)) {
            return component.method_57461().method_10550(MODE_KEY).orElse(0);
        }
        return 0;
    }

    /**
     * Takes the stack's compound, or the empty default when there is none, sets one key and stores
     * a new component built from it. Keys written by the other setters stay in place, and the two
     * flag setters below follow the same pattern.
     */
    private void setMode(class_1799 stack, int mode) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        nbt.method_10569(MODE_KEY, mode);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    /**
     * Same lookup as getCurrentMode, with false as the default for a missing component or key.
     */
    private boolean getBarrierActive(class_1799 stack) {
        class_9279 component = stack.method_58694(class_9334.field_49628);
        if (component != null && component.method_57450(BARRIER_ACTIVE_KEY)) {
            return component.method_57461().method_10577(BARRIER_ACTIVE_KEY).orElse(false);
        }
        return false;
    }

    private void setBarrierActive(class_1799 stack, boolean active) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        nbt.method_10556(BARRIER_ACTIVE_KEY, active);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    private boolean getLevitationActive(class_1799 stack) {
        class_9279 component = stack.method_58694(class_9334.field_49628);
        if (component != null && component.method_57450(LEVITATION_ACTIVE_KEY)) {
            return component.method_57461().method_10577(LEVITATION_ACTIVE_KEY).orElse(false);
        }
        return false;
    }

    private void setLevitationActive(class_1799 stack, boolean active) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        nbt.method_10556(LEVITATION_ACTIVE_KEY, active);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    /**
     * Picks uniformly among ten fixed block states. method_43048 with bound 10 gives an index from
     * 0 to 9; for example, 7 selects the field_10102 default state.
     */
    private class_2680 getRandomBlock(class_5819 random) {
        class_2680[] blocks = {
                class_2246.field_10201.method_9564(),
                class_2246.field_10205.method_9564(),
                class_2246.field_10085.method_9564(),
                class_2246.field_10234.method_9564(),
                class_2246.field_10258.method_9564(),
                class_2246.field_10540.method_9564(),
                class_2246.field_10171.method_9564(),
                class_2246.field_10102.method_9564(),
                class_2246.field_9979.method_9564(),
                class_2246.field_10340.method_9564()
        };
        return blocks[random.method_43048(blocks.length)];
    }

    /**
     * Replaces the mob with a new entity of one of eight types chosen uniformly. The position is
     * read before method_31472 is called on the old mob. If method_5883 returns null, nothing is
     * spawned in its place.
     */
    private void transformMob(class_3218 world, class_1308 mob, class_5819 random) {
        class_1299<?>[] types = {
                class_1299.field_6085,
                class_1299.field_6093,
                class_1299.field_6115,
                class_1299.field_6132,
                class_1299.field_6051,
                class_1299.field_6137,
                class_1299.field_6046,
                class_1299.field_6079
        };

        class_1299<?> newType = types[random.method_43048(types.length)];
        class_243 pos = mob.method_19538();
        mob.method_31472();
        class_1297 newEntity = newType.method_5883(world, class_3730.field_16462);
        if (newEntity != null) {
            newEntity.method_33574(pos);
            world.method_8649(newEntity);
        }
    }
}
