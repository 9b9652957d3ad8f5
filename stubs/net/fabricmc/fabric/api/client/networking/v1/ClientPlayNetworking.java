// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;

public class ClientPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> receivers = new HashMap<>();
    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { return receivers.putIfAbsent(channel, handler) == null; }
    /**
     * Calls the server receiver at once on this thread, where Fabric sends a packet instead.
     */
    public static void send(class_2960 channel, class_2540 buf) {
        ServerPlayNetworking.receivers.get(channel).receive(Runnable::run, class_310.method_1551().serverPlayer, null, buf, null);
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, Object handler, class_2540 buf, Object responseSender);
    }
}
