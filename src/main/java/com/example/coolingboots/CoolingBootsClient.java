/*
 * Binds the V key on the client and sends an empty mode-toggle packet to the server for each
 * press. When the server sends its mode-sync packet back, the client reads the mode and shows it
 * in the action bar.
 */
package com.example.coolingboots;

import com.example.coolingboots.net.Networking;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2561;
import net.minecraft.class_304;

public final class CoolingBootsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // GLFW key V
        class_304 toggleKey = KeyBindingHelper.registerKeyBinding(new class_304("key.coolingboots.toggle_mode", 86, "category.coolingboots"));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // method_1436 takes one queued press per call, so this loop sends one packet for every
            // press made since the last tick, and none when the key is idle.
            while (toggleKey.method_1436()) {
                ClientPlayNetworking.send(Networking.TOGGLE_MODE_C2S, PacketByteBufs.create());
            }
        });
        ClientPlayNetworking.registerGlobalReceiver(Networking.SYNC_MODE_S2C, (client, handler, buf, responseSender) -> {
            // The payload is read as one int ordinal; any value outside 0..2 makes byId throw
            // ArrayIndexOutOfBoundsException.
            CoolingMode mode = CoolingMode.byId(buf.readInt());
            // Fabric runs receivers off the client thread, so the message is handed to
            // client.execute; true puts it in the action bar rather than chat.
            client.execute(() -> client.field_1724.method_7353(class_2561.method_43470("Cooling boots: " + mode), true));
        });
    }
}
