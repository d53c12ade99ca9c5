// Stand-in for Minecraft's ServerWorld: keeps the block ticks scheduled on it, one per position as in the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 {
    public final List<Tick> scheduled = new ArrayList<>();

    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        if (scheduled.stream().noneMatch(tick -> tick.pos().equals(pos))) scheduled.add(new Tick(pos, delay));
    }
    public record Tick(class_2338 pos, int delay) { }
}
