/*
 * Reports whether a server player has permission level 2 or higher.
 */
package com.example.coolingboots;

import net.minecraft.class_3222;

public final class CoolingBootsCommands {

    public static boolean isPermanentAllowed(class_3222 player) {
        return player.method_5687(2);
    }
}
