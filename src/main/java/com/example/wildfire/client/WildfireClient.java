/*
 * Sets up the client side: registers a key binding on O, opens the settings screen from an
 * end-of-tick callback, applies settings the server sends, and reloads the on-disk settings on
 * disconnect. Received values overwrite the shared WildfireConfig instance until that reload.
 */
package com.example.wildfire.client;

import com.example.wildfire.client.gui.WildfireConfigScreen;
import com.example.wildfire.config.WildfireConfig;
import com.example.wildfire.network.WildfireNetworking;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_634;

import org.lwjgl.glfw.GLFW;

public class WildfireClient implements ClientModInitializer {

    private static class_304 openConfigKey;

    @Override
    public void onInitializeClient() {
        openConfigKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.wildfire.open_config",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_O,
                "category.wildfire"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Looping instead of a single if handles several presses queued within one tick; each
            // one opens a new screen whose parent is the screen shown at that moment.
            while (openConfigKey.method_1436()) {
                class_310 mc = class_310.method_1551();
                mc.method_1507(new WildfireConfigScreen(mc.field_1755));
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(WildfireNetworking.SYNC_SETTINGS_S2C, (class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender) -> {
            WildfireConfig synced = WildfireNetworking.readConfig(buf);

            // The buffer is parsed in the receiver, but the copy is applied through
            // client.execute, so the shared config changes on the client thread.
            client.execute(() -> {
                WildfireConfig.copyFrom(synced);
            });
        });

        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            WildfireConfig.load();
        });
    }
}
