// Plays the game's part once: loads the mod, joins a local server as an operator and uses the settings screen.
package net.minecraft.client.main;

import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

public class Main {
    /**
     * Ignores its arguments and runs one scripted pass, unlike Minecraft's launcher, which parses
     * them and starts the game loop.
     */
    public static void main(String[] args) {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        class_310 client = class_310.method_1551();
        client.connect(new MinecraftServer(), new class_3222("Player", 4));
        class_304.press(GLFW.GLFW_KEY_O);
        client.tick();
        print(client.field_1755);
        for (int y : new int[] {60, 84, 108, 138}) {
            client.field_1755.click(213, y);
        }
        print(client.field_1755);
        class_2358 fire = class_2246.field_10036;
        class_2248 planks = new class_2248();
        fire.method_10189(planks, 5, 20);
        for (class_2248 block : List.of(planks, new class_2248(), class_2246.field_9987)) {
            class_2680 state = block.method_9564();
            System.out.printf("flammable %s, spread %d, burn %d%n", fire.method_10195(state), fire.method_10190(state), fire.method_10191(state));
        }
        class_3218 world = new class_3218();
        fire.method_9588(fire.method_9564(), world, new class_2338(0, 64, 0), null);
        System.out.println("scheduled " + world.scheduled);
        client.field_1755.click(213, 170);
        client.disconnect();
    }

    private static void print(class_437 screen) {
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        System.out.println(context.texts);
    }
}
