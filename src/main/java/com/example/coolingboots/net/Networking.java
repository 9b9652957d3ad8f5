/*
 * Handles the client's mode-toggle request on the server and replies with the resulting mode. The
 * receiver defers to the server thread, which reads the feet-slot boots, downgrades PERMANENT if
 * the player lacks permission, stores the next mode on the boots and sends its id back.
 */
package com.example.coolingboots.net;

import com.example.coolingboots.CoolingBootsCommands;
import com.example.coolingboots.CoolingBootsMod;
import com.example.coolingboots.CoolingMode;
import com.example.coolingboots.ModItems;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class Networking {
    private Networking() {}

    public static final class_2960 TOGGLE_MODE_C2S = CoolingBootsMod.id("toggle_mode");
    public static final class_2960 SYNC_MODE_S2C = CoolingBootsMod.id("sync_mode");

    public static void registerServerReceivers() {
        // server.execute moves handling onto the server thread before the player's items are
        // touched.
        ServerPlayNetworking.registerGlobalReceiver(TOGGLE_MODE_C2S, (server, player, handler, buf, responseSender) -> {
            server.execute(() -> handleToggle(player));
        });
    }

    private static void handleToggle(class_3222 player) {
        class_1799 boots = player.method_6118(class_1304.field_6166);
        // Without cooling boots in the feet slot nothing is changed, but the client is still told
        // OFF.
        if (boots == null || boots.method_7960() || !boots.method_31574(ModItems.COOLING_BOOTS)) {
            sendModeToClient(player, CoolingMode.OFF);
            return;
        }

        CoolingMode current = CoolingMode.get(boots);
        boolean permanentAllowed = CoolingBootsCommands.isPermanentAllowed(player);

        // A stored PERMANENT the player may not use is saved as MELT before stepping to the next
        // mode.
        if (!permanentAllowed && current == CoolingMode.PERMANENT) {
            current = CoolingMode.MELT;
            CoolingMode.set(boots, current);
        }

        CoolingMode next;
        // Without permission, OFF goes to MELT and any other mode goes to OFF; with it,
        // CoolingMode.next picks the order.
        if (!permanentAllowed) {
            next = (current == CoolingMode.OFF) ? CoolingMode.MELT : CoolingMode.OFF;
        } else {
            next = current.next();
        }

        CoolingMode.set(boots, next);

        // Sends the changed boots to the client.
        player.field_7498.method_7623();
        sendModeToClient(player, next);
    }

    public static void sendModeToClient(class_3222 player, CoolingMode mode) {
        class_2540 out = PacketByteBufs.create();
        // The payload is only the mode id, written as one int.
        out.writeInt(mode.id());
        ServerPlayNetworking.send(player, SYNC_MODE_S2C, out);
    }
}
