/*
 * Keeps the Wildfire settings in step between the server and its players. When a player joins, the
 * server sends them the current config. When a client sends an update, it is decoded at once and
 * then handled on the server thread. Players below permission level 2 get a message and the
 * current config back. Otherwise the new values replace the shared config, which is saved and then
 * broadcast to every player.
 */
package com.example.wildfire.network;

import com.example.wildfire.config.WildfireConfig;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class WildfireNetworking {
    public static final class_2960 SYNC_SETTINGS_S2C = new class_2960("wildfire", "sync_settings");
    public static final class_2960 UPDATE_SETTINGS_C2S = new class_2960("wildfire", "update_settings");

    private WildfireNetworking() {
    }

    public static void registerServer() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            sendConfig(handler.method_32311(), WildfireConfig.get());
        });

        // The buffer is decoded here, before the work is handed to the server thread, so only the
        // decoded config is captured by the task.
        ServerPlayNetworking.registerGlobalReceiver(UPDATE_SETTINGS_C2S, (server, player, handler, buf, responseSender) -> {
            WildfireConfig incoming = readConfig(buf);
            server.execute(() -> {
                // Only operators (permission level 2) may change settings; others get the current config back
                if (!player.method_5687(2)) {
                    player.method_7353(class_2561.method_43470("You do not have permission to change Wildfire settings."), false);
                    sendConfig(player, WildfireConfig.get());
                    return;
                }

                // Copying comes before saving so that the saved file holds the new values.
                WildfireConfig.copyFrom(incoming);
                WildfireConfig.save();
                // The sender is included in the broadcast, so the sender also gets the clamped
                // values back.
                broadcastConfig(server.method_3760().method_14571(), WildfireConfig.get());
            });
        });
    }

    public static void sendConfig(class_3222 player, WildfireConfig config) {
        class_2540 buf = PacketByteBufs.create();
        writeConfig(buf, config);
        ServerPlayNetworking.send(player, SYNC_SETTINGS_S2C, buf);
    }

    /**
     * An empty iterable sends nothing.
     */
    public static void broadcastConfig(Iterable<class_3222> players, WildfireConfig config) {
        for (class_3222 player : players) {
            sendConfig(player, config);
        }
    }

    /**
     * The field order must match readConfig exactly: three booleans, then the multiplier.
     */
    public static void writeConfig(class_2540 buf, WildfireConfig config) {
        buf.writeBoolean(config.spreadToAnyBlock);
        buf.writeBoolean(config.fastFireJump);
        buf.writeBoolean(config.burnAnyBlock);
        buf.method_10804(WildfireConfig.clampMultiplier(config.fireSpeedMultiplier));
    }

    public static WildfireConfig readConfig(class_2540 buf) {
        // A fresh object keeps the values from the client apart from the shared config until
        // copyFrom runs.
        WildfireConfig config = new WildfireConfig();
        config.spreadToAnyBlock = buf.readBoolean();
        config.fastFireJump = buf.readBoolean();
        config.burnAnyBlock = buf.readBoolean();
        // Clamping on read keeps out-of-range values from the client out of the config.
        config.fireSpeedMultiplier = WildfireConfig.clampMultiplier(buf.method_10816());
        return config;
    }
}
