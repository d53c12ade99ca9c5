// Stand-in for Fabric API's ServerPlayNetworking: packets go to the client when it is connected as that player.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { return RECEIVERS.put(channel, handler) == null; }

    /**
     * Records the channel and delivers the packet at once, but only if the client plays as this
     * player; Fabric sends it over the network.
     */
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        player.received.add(channel);
        class_310 client = class_310.method_1551();
        if (client.connection != null && client.connection.server().player() == player) {
            ClientPlayNetworking.RECEIVERS.get(channel).receive(client, client.connection, buf, null);
        }
    }

    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
