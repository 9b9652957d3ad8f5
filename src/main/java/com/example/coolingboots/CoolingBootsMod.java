/*
 * Registers the boots item and the bubble sound under the coolingboots namespace, sets up the
 * server packet receivers, and hooks MeltManager onto the end of every world tick.
 */
package com.example.coolingboots;

import com.example.coolingboots.melt.MeltManager;
import com.example.coolingboots.net.Networking;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class CoolingBootsMod implements ModInitializer {

    /**
     * Every id this mod registers, including the sound in ModSounds, is built here as
     * coolingboots:path.
     */
    public static class_2960 id(String path) {
        return new class_2960("coolingboots", path);
    }

    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41178, id("cooling_boots"), ModItems.COOLING_BOOTS);
        class_2378.method_10230(class_7923.field_41172, id("bubble"), ModSounds.BUBBLE);
        Networking.registerServerReceivers();
        ServerTickEvents.END_WORLD_TICK.register(MeltManager::onWorldTick);
    }
}
