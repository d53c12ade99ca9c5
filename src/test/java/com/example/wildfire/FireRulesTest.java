/*
 * Checks what the mod's toggles and multiplier do to the fire block's three flammability answers
 * and to the delay its tick schedules. Each test first writes every setting on the shared config
 * singleton through set, because settings carry over from one test to the next. Planks are
 * registered with spread 20 and burn 5. Stone is never registered, so with everything off it
 * answers false 0 0.
 */
package com.example.wildfire;

import static org.junit.jupiter.api.Assertions.*;

import com.example.wildfire.config.WildfireConfig;
import java.lang.reflect.Field;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class FireRulesTest {
    static final class_2358 FIRE = class_2246.field_10036;
    static final class_2248 PLANKS = new class_2248();
    static final class_2248 STONE = new class_2248();

    static {
        FIRE.method_10189(PLANKS, 5, 20);
    }

    static void set(boolean spread, boolean fast, boolean burn, int multiplier) {
        WildfireConfig config = WildfireConfig.get();
        config.spreadToAnyBlock = spread;
        config.fastFireJump = fast;
        config.burnAnyBlock = burn;
        config.fireSpeedMultiplier = multiplier;
    }

    static String answers(class_2248 block) {
        class_2680 state = block.method_9564();
        return FIRE.method_10195(state) + " " + FIRE.method_10190(state) + " " + FIRE.method_10191(state);
    }

    static List<Integer> delays() {
        class_3218 world = new class_3218();
        // The stub tick ignores the null random. The world keeps only the first tick per position,
        // so a single delay other than 30 means the sooner tick was scheduled before, or instead
        // of, the fixed 30.
        FIRE.method_9588(FIRE.method_9564(), world, new class_2338(0, 64, 0), null);
        return world.scheduled.stream().map(class_3218.Tick::delay).toList();
    }

    @Test
    void everythingOffKeepsVanillaAnswersAndTicks() {
        set(false, false, false, 1);
        assertEquals("true 20 5", answers(PLANKS));
        assertEquals("false 0 0", answers(STONE));
        assertEquals(List.of(30), delays());
    }

    @Test
    void togglesScaleChancesByTheMultiplier() {
        set(true, false, false, 3);
        // With multiplier 3 the expected numbers read as follows. Spreading gives any block 240
        // and 15. Burning gives a burn chance of 120 with spread 0. Fast jumping doubles them.
        // Planks then get the same 480 and 30 as any other block, not their own 20 and 5.
        assertEquals("true 240 15", answers(STONE));
        set(false, false, true, 3);
        assertEquals("true 0 120", answers(STONE));
        set(true, true, false, 3);
        assertEquals("true 480 30", answers(PLANKS));
        set(true, true, true, 3);
        assertEquals("true 480 240", answers(STONE));
    }

    @Test
    void airAndExcludedBlocksKeepVanillaAnswers() throws Exception {
        set(true, true, true, 50);
        // Every public field of the stub Blocks, air and fire included, must stay at false 0 0
        // with every toggle on and the multiplier at its clamp of 50.
        for (Field block : class_2246.class.getFields()) {
            assertEquals("false 0 0", answers((class_2248) block.get(null)), block.getName());
        }
    }

    @Test
    void fireTickSchedulesASoonerTickByTheMultiplier() {
        set(false, true, false, 1);
        assertEquals(List.of(10), delays());
        set(false, false, false, 4);
        assertEquals(List.of(7), delays());
        set(false, true, false, 50);
        assertEquals(List.of(1), delays());
    }
}
