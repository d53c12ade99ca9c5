// Stand-in for Minecraft's MinecraftClient: one client, its screen and its connection.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_437 field_1755;
    public class_634 connection;

    public static class_310 method_1551() { return INSTANCE; }

    /**
     * Sizes every screen 427 by 240 and never tells the old screen it was removed, unlike
     * Minecraft.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, 427, 240);
    }

    public void execute(Runnable task) { task.run(); }

    public void connect(MinecraftServer server, class_3222 player) {
        connection = new class_634(new class_3244(server, player));
        server.method_3760().join(connection.server());
    }

    public void tick() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this); }

    public void disconnect() {
        class_634 handler = connection;
        connection = null;
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(handler, this);
    }
}
