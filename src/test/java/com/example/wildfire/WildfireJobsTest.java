/*
 * Drives the mod end to end through the stubbed client, server, networking and screen. It runs the
 * mod's entrypoints once, then joins players, opens the settings screen with O, clicks its widgets
 * and sends settings packets both ways. Client and server share one settings object in this
 * process, so a value applied on either side shows through WildfireConfig.get(). Each player's
 * received list records the channels sent to it, and the tests count that list to see which syncs
 * went out.
 */
package com.example.wildfire;

import static com.example.wildfire.WildfireConfigTest.packet;
import static com.example.wildfire.WildfireConfigTest.saved;
import static com.example.wildfire.network.WildfireNetworking.SYNC_SETTINGS_S2C;
import static com.example.wildfire.network.WildfireNetworking.UPDATE_SETTINGS_C2S;
import static org.junit.jupiter.api.Assertions.*;

import com.example.wildfire.client.gui.WildfireConfigScreen;
import com.example.wildfire.config.WildfireConfig;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;

class WildfireJobsTest {
    static {
        // Runs every main entrypoint before any client one, taken from the fabric.mod.json files
        // on the class path. This happens once for this class, and whatever they register stays in
        // the stubs' static maps and lists for every test.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    final class_310 client = class_310.method_1551();
    final MinecraftServer server = new MinecraftServer();
    final class_3222 operator = new class_3222("Operator", 2);
    final class_3222 guest = new class_3222("Guest", 1);

    @BeforeEach
    void reset() {
        WildfireConfig.copyFrom(new WildfireConfig());
        // Both the settings and the file outlive a test, so each test starts by saving fresh
        // defaults.
        WildfireConfig.save();
    }

    @AfterEach
    void leave() {
        if (client.connection != null) client.disconnect();
    }

    List<String> openScreen() {
        // The press is only counted here. The tick then runs the end-of-tick listeners, and the
        // settings screen is expected to open there.
        class_304.press(GLFW.GLFW_KEY_O);
        client.tick();
        class_332 context = new class_332();
        client.field_1755.method_25394(context, 0, 0, 0);
        return context.texts;
    }

    @Test
    void joiningPlayersGetTheServerSettings() {
        WildfireConfig.get().fireSpeedMultiplier = 99;
        server.method_3760().join(new class_3244(server, guest));
        assertEquals(List.of(SYNC_SETTINGS_S2C), guest.received);
        // The value is still 99 because the guest is not the client's player, so the stub server
        // delivers nothing to the client.
        assertEquals(99, WildfireConfig.get().fireSpeedMultiplier);
        client.connect(server, operator);
        assertEquals(List.of(SYNC_SETTINGS_S2C), operator.received);
        // The client plays the operator, so this sync reaches its receiver, which clamps the
        // server's unclamped 99 to 50.
        assertEquals(50, WildfireConfig.get().fireSpeedMultiplier);
    }

    @Test
    void keyOOpensTheSettingsOverTheCurrentScreenAndDoneGoesBack() {
        class_437 current = new class_437(class_2561.method_43470("Game Menu")) { };
        client.method_1507(current);
        openScreen();
        assertInstanceOf(WildfireConfigScreen.class, client.field_1755);
        client.field_1755.click(213, 170);
        assertSame(current, client.field_1755);
    }

    @Test
    void buttonsAndSliderChangeTheSettingsAndSendThemToTheServer() {
        client.connect(server, operator);
        openScreen();
        for (int y : new int[] {60, 84, 108}) {
            client.field_1755.click(213, y);
        }
        client.field_1755.click(117, 138);
        // Four packets means the join sync plus one per toggle. So the click at 117 is expected to
        // leave the multiplier as it was, and the stub slider calls method_25344 only when its
        // value moves.
        assertEquals(4, operator.received.size());
        client.field_1755.click(309, 138);
        client.field_1755.click(309, 138);
        // Of the two clicks at 309, only the first moves the slider; the second lands on the same
        // value, so only one more sync arrives.
        assertEquals(5, operator.received.size());
        assertEquals(List.of("Wildfire Settings", "Spread To Any Block: ON", "Fast Fire Jump: ON", "Burn Any Block: ON", "Fire Speed: 50x", "Done"), openScreen());
    }

    @Test
    void serverAppliesOperatorSettingsAndRefusesOthers() throws Exception {
        server.method_3760().join(new class_3244(server, guest));
        client.connect(server, operator);
        ClientPlayNetworking.send(UPDATE_SETTINGS_C2S, packet(false, false, true, 7));
        String applied = WildfireConfigTest.json(WildfireConfig.get());
        assertTrue(applied.contains("\"burnAnyBlock\":true,\"fireSpeedMultiplier\":7"));
        assertEquals(applied, saved());
        // The guest's second packet shows that an accepted change is synced to every joined
        // player, not only to the sender.
        assertEquals(2, guest.received.size());
        client.disconnect();
        client.connect(server, guest);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        ClientPlayNetworking.send(UPDATE_SETTINGS_C2S, packet(true, true, false, 1));
        System.setOut(out);
        assertEquals("[Guest] You do not have permission to change Wildfire settings.", printed.toString().trim());
        assertEquals(applied, saved());
        assertEquals(applied, WildfireConfigTest.json(WildfireConfig.get()));
        // Connecting as the guest brought its third sync, so the refusal is expected to bring
        // exactly one more, while the file and memory keep the applied values.
        assertEquals(4, guest.received.size());
    }

    @Test
    void clientAppliesSyncedSettingsWithTheMultiplierClamped() {
        client.connect(server, operator);
        ServerPlayNetworking.send(operator, SYNC_SETTINGS_S2C, packet(true, false, true, 99));
        assertTrue(WildfireConfig.get().spreadToAnyBlock && WildfireConfig.get().burnAnyBlock);
        assertEquals(50, WildfireConfig.get().fireSpeedMultiplier);
    }

    @Test
    void disconnectReloadsTheClientsOwnSettings() {
        client.connect(server, operator);
        WildfireConfig.get().fastFireJump = true;
        client.disconnect();
        assertFalse(WildfireConfig.get().fastFireJump);
    }
}
