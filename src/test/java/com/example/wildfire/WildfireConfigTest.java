/*
 * Tests how the Wildfire settings are loaded from and saved to config/wildfire.json, and how they
 * are carried in a packet. Configs are compared as their Gson JSON, so every serialized field and
 * its value must match. packet builds a settings buffer by hand in the order spread, fast, burn,
 * multiplier, and the job tests reuse it along with saved.
 */
package com.example.wildfire;

import static org.junit.jupiter.api.Assertions.*;

import com.example.wildfire.config.WildfireConfig;
import com.example.wildfire.network.WildfireNetworking;
import com.google.gson.Gson;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import org.junit.jupiter.api.Test;

class WildfireConfigTest {
    static final Path FILE = Path.of("config", "wildfire.json");

    static String json(WildfireConfig config) {
        return new Gson().toJson(config);
    }

    /**
     * Parsing the file and serializing it again keeps the file's whitespace and layout out of the
     * comparison.
     */
    static String saved() throws Exception {
        return json(new Gson().fromJson(Files.readString(FILE), WildfireConfig.class));
    }

    static class_2540 packet(boolean spread, boolean fast, boolean burn, int multiplier) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeBoolean(spread);
        buf.writeBoolean(fast);
        buf.writeBoolean(burn);
        // The VarInt takes one byte for values up to 127 and more above that. For example, 300
        // goes out as 0xAC then 0x02.
        buf.method_10804(multiplier);
        return buf;
    }

    @Test
    void loadWritesDefaultsReadsAndClampsTheFileAndSaveWritesMemory() throws Exception {
        Files.deleteIfExists(FILE);
        WildfireConfig.load();
        assertEquals(json(new WildfireConfig()), saved());
        Files.writeString(FILE, "{\"burnAnyBlock\": true, \"fireSpeedMultiplier\": 99}");
        WildfireConfig.load();
        assertTrue(WildfireConfig.get().burnAnyBlock);
        assertEquals(50, WildfireConfig.get().fireSpeedMultiplier);
        // An empty file and a cut-off one must both leave the defaults in memory, not the
        // burnAnyBlock true that was loaded just before.
        for (String text : new String[] {"", "{\"burnAnyBlock\": tru"}) {
            Files.writeString(FILE, text);
            WildfireConfig.load();
            assertEquals(json(new WildfireConfig()), json(WildfireConfig.get()));
        }
        WildfireConfig.get().fastFireJump = true;
        WildfireConfig.save();
        assertEquals(json(WildfireConfig.get()), saved());
    }

    @Test
    void packetCarriesTheSettingsAndClampsTheMultiplierOnRead() {
        WildfireConfig config = new WildfireConfig();
        config.fastFireJump = true;
        config.fireSpeedMultiplier = 37;
        class_2540 buf = PacketByteBufs.create();
        WildfireNetworking.writeConfig(buf, config);
        // This read consumes buf, so the clamp check builds a new packet carrying 300.
        assertEquals(json(config), json(WildfireNetworking.readConfig(buf)));
        assertEquals(50, WildfireNetworking.readConfig(packet(true, false, true, 300)).fireSpeedMultiplier);
    }
}
