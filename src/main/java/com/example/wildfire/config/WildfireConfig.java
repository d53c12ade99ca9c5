package com.example.wildfire.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

// ⚙️ SETTINGS / OPTIONS FILE
//
// WildfireConfig stores the player's ON/OFF choices for our Wildfire feature.
//
// Current settings:
// - spreadToAnyBlock:
//     false = normal Minecraft fire spread behavior.
//     true  = fire can try to spread/burn on normally unburnable blocks.
//
// - fastFireJump:
//     false = normal fire spread speed.
//     true  = fire spreads more often and reacts faster using Minecraft's
//             fire spread chance + scheduled fire tick systems.
//
// - burnAnyBlock:
//     false = normal burn chances.
//     true  = every wildfire candidate block gets a much higher burn chance.
//
// The actual config is saved as JSON in the game's config folder.
public class WildfireConfig {

    // 🎛️ FIRE SPEED MULTIPLIER
    //
    // This multiplies every fire speed effect. 1x is normal Minecraft speed,
    // 50x is the fastest. We clamp the value so config files and network packets
    // can never make impossible numbers like 0, -10, or 999999.
    public static final int MIN_FIRE_SPEED_MULTIPLIER = 1;
    /**
     * The slider's range and every chance and delay calculation in FireBlockMixin depend on these
     * bounds.
     */
    public static final int MAX_FIRE_SPEED_MULTIPLIER = 50;

    /**
     * Pretty printing keeps wildfire.json readable by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    // This location turns "wildfire.json" into the real config folder on the
    // player's computer, for example in a .minecraft/config folder.
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("wildfire.json");

    public boolean spreadToAnyBlock = false;
    public boolean fastFireJump = false;
    public boolean burnAnyBlock = false;
    /**
     * This default equals MIN_FIRE_SPEED_MULTIPLIER, so a fresh config has no speed-up.
     */
    public int fireSpeedMultiplier = MIN_FIRE_SPEED_MULTIPLIER;

    /**
     * load() replaces this object, so callers must fetch get() each time rather than keep a
     * reference across a load.
     */
    private static WildfireConfig INSTANCE = new WildfireConfig();

    public static WildfireConfig get() {
        return INSTANCE;
    }

    public static void load() {
        // Reads the JSON file from disk if it exists.
        //
        // If the file is missing, we create a fresh default config and save it.
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                // Gson keeps field defaults for keys missing from the file. An empty file returns
                // null, which is handled below.
                INSTANCE = GSON.fromJson(reader, WildfireConfig.class);
                if (INSTANCE == null) {
                    INSTANCE = new WildfireConfig();
                }
            } catch (IOException | JsonParseException e) {
                // Unreadable or malformed files fall back to defaults in memory but are not
                // overwritten on disk.
                INSTANCE = new WildfireConfig();
                e.printStackTrace();
            }
        } else {
            INSTANCE = new WildfireConfig();
            save();
        }

        // Runs on every path, so a file value like 0 becomes 1 and 999 becomes 50.
        normalize(INSTANCE);
    }

    public static void save() {
        // Writes the current in-memory settings back to disk.
        normalize(INSTANCE);

        // Write errors are printed, not thrown, so a failed save leaves the in-memory settings in
        // use.
        try {
            // Creates the config folder when it does not exist yet.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(INSTANCE, writer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static int clampMultiplier(int value) {
        // For example, 0 gives 1, 75 gives 50 and 20 stays 20.
        return Math.max(MIN_FIRE_SPEED_MULTIPLIER, Math.min(MAX_FIRE_SPEED_MULTIPLIER, value));
    }

    /**
     * other must be non-null. The multiplier is clamped because values from a packet never pass
     * through normalize.
     */
    public static void copyFrom(WildfireConfig other) {
        INSTANCE.spreadToAnyBlock = other.spreadToAnyBlock;
        INSTANCE.fastFireJump = other.fastFireJump;
        INSTANCE.burnAnyBlock = other.burnAnyBlock;
        INSTANCE.fireSpeedMultiplier = clampMultiplier(other.fireSpeedMultiplier);
    }

    public WildfireConfig copy() {
        WildfireConfig copy = new WildfireConfig();
        copy.spreadToAnyBlock = this.spreadToAnyBlock;
        copy.fastFireJump = this.fastFireJump;
        copy.burnAnyBlock = this.burnAnyBlock;
        copy.fireSpeedMultiplier = clampMultiplier(this.fireSpeedMultiplier);
        return copy;
    }

    /**
     * Only the multiplier has a range. The booleans need no normalizing.
     */
    private static void normalize(WildfireConfig config) {
        config.fireSpeedMultiplier = clampMultiplier(config.fireSpeedMultiplier);
    }
}
