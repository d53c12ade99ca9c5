// Stand-in for Minecraft's PlayerManager: the players online.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() { return players; }

    public void join(class_3244 handler) {
        players.add(handler.player());
        // Passes a null sender, where Fabric gives listeners a working one.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, null, handler.server());
    }
}
