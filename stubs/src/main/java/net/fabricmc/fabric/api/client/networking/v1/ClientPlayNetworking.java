// Stand-in for Fabric API's ClientPlayNetworking: packets go to the server end of the client's connection.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;

public final class ClientPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { return RECEIVERS.put(channel, handler) == null; }

    public static void send(class_2960 channel, class_2540 buf) {
        class_3244 server = class_310.method_1551().connection.server();
        // Calls the server receiver at once with a null sender, where Fabric sends the packet over
        // the connection.
        ServerPlayNetworking.RECEIVERS.get(channel).receive(server.server(), server.player(), server, buf, null);
    }

    public interface PlayChannelHandler { void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender); }
}
