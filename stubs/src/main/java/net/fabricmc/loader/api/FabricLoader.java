// Stand-in for Fabric Loader's FabricLoader: the config folder and the entrypoints of every fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.impl.MixinClassLoader;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }
    public Path getConfigDir() { return Path.of("config"); }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            for (JsonObject mod : MixinClassLoader.mods()) {
                // Every mod found must list this key under entrypoints as strings, or this throws;
                // Fabric skips mods that lack it.
                for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                    entrypoints.add(type.cast(Class.forName(name.getAsString(), true, ClassLoader.getSystemClassLoader()).getConstructor().newInstance()));
                }
            }
        } catch (Exception e) { throw new IllegalStateException(e); }
        return entrypoints;
    }
}
