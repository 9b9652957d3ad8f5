/*
 * Armor boots that cool lava under their wearer on each server inventory tick. They act only while
 * they are the exact stack in the feet slot and their mode is not OFF. Each lava block in the 3x3
 * square just below the wearer becomes obsidian. In MELT mode, each converted position is also
 * queued with MeltManager, along with both states and the default duration.
 */
package com.example.coolingboots;

import com.example.coolingboots.melt.MeltManager;

import net.minecraft.*;

public class CoolingBootsItem extends class_1738 {

    public CoolingBootsItem(class_1792.class_1793 settings) {
        super(class_1740.field_7892, class_1738.class_8051.field_41937, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Client worlds and holders that are not living entities return at once, so blocks change
        // only on the server.
        if (!(world instanceof class_3218 serverWorld) || !(entity instanceof class_1309 wearer)) return;
        CoolingMode mode = CoolingMode.get(stack);
        // The identity test means a copy of the boots, or the same boots ticking from another
        // inventory slot, does nothing.
        if (wearer.method_6118(class_1304.field_6166) != stack || mode == CoolingMode.OFF) return;

        class_2680 lava = class_2246.field_10164.method_9564(), obsidian = class_2246.field_10540.method_9564();
        // The block below the feet and its 8 neighbours.
        class_2338 below = entity.method_24515().method_10074();
        // For a wearer at 0 64 0, below is 0 63 0, so the loop checks x and z from -1 to 1 at y
        // 63.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                class_2338 pos = new class_2338(below.method_10263() + dx, below.method_10264(), below.method_10260() + dz);
                if (!serverWorld.method_8320(pos).equals(lava)) continue;
                // Flag 3 is Minecraft's combination of updating neighbours and notifying clients.
                serverWorld.method_8652(pos, obsidian, 3);
                if (mode == CoolingMode.MELT) MeltManager.queueMelt(serverWorld, pos, obsidian, lava, MeltManager.DEFAULT_DURATION_TICKS);
            }
        }
    }
}
