// Stand-in for Minecraft's FireBlock: the flammability tables and the fire tick.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2358 extends class_2248 {
    private final Map<class_2248, Integer> burnChances = new HashMap<>();
    private final Map<class_2248, Integer> spreadChances = new HashMap<>();

    public void method_10189(class_2248 block, int burnChance, int spreadChance) {
        burnChances.put(block, burnChance);
        spreadChances.put(block, spreadChance);
    }

    public boolean method_10195(class_2680 state) { return method_10191(state) > 0; }
    public int method_10190(class_2680 state) { return spreadChances.getOrDefault(state.block(), 0); }
    public int method_10191(class_2680 state) { return burnChances.getOrDefault(state.block(), 0); }
    /**
     * Only schedules a tick 30 ahead; Minecraft adds a random 0 to 9 and also spreads and burns
     * the fire.
     */
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { world.method_39279(pos, this, 30); }
}
