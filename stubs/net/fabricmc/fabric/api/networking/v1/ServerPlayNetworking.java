// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;

public class ServerPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> receivers = new HashMap<>();
    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { return receivers.putIfAbsent(channel, handler) == null; }
    /**
     * Ignores player and calls the client receiver directly, where Fabric sends a packet.
     */
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) { ClientPlayNetworking.receivers.get(channel).receive(class_310.method_1551(), null, buf, null); }

    public interface PlayChannelHandler {
        void receive(Executor server, class_3222 player, Object handler, class_2540 buf, Object responseSender);
    }
}
