// Stand-in for Fabric Loader's class loader: defines the classes of the class path folders with the mods' mixins applied.
package net.fabricmc.loader.impl;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class MixinClassLoader extends ClassLoader {
    private static boolean booted;
    private static IMixinTransformer transformer;

    public MixinClassLoader(ClassLoader parent) { super(parent); }

    public static List<JsonObject> mods() throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream())) { mods.add(JsonParser.parseReader(reader).getAsJsonObject()); }
        }
        return mods;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        URL url = getResource(name.replace('.', '/') + ".class");
        // Only classes from folders outside this package get mixins, while Fabric's loader also
        // transforms classes from jars.
        if (url == null || !url.getProtocol().equals("file") || name.startsWith(getClass().getPackageName())) { return super.loadClass(name, resolve); }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            try (InputStream in = url.openStream()) {
                byte[] bytes = in.readAllBytes();
                if (!booted) boot();
                if (transformer != null) bytes = transformer.transformClassBytes(name, name, bytes);
                return defineClass(name, bytes, 0, bytes.length);
            } catch (ReflectiveOperationException | IOException e) { throw new ClassNotFoundException(name, e); }
        }
    }

    private static void boot() throws ReflectiveOperationException, IOException {
        booted = true;
        MixinBootstrap.init();
        for (JsonObject mod : mods()) {
            // The mixins array must exist and hold strings; Fabric also accepts mods without it
            // and entries that are objects naming a config and an environment.
            for (JsonElement config : mod.getAsJsonArray("mixins")) { Mixins.addConfiguration(config.getAsString()); }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = ((LoaderMixinService) MixinService.getService()).createTransformer();
    }
}
