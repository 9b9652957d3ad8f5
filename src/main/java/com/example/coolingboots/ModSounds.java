/*
 * Holds the bubble sound event that CoolingBootsMod registers as coolingboots:bubble.
 */
package com.example.coolingboots;

import net.minecraft.class_3414;

public final class ModSounds {
    public static final class_3414 BUBBLE = class_3414.method_47908(CoolingBootsMod.id("bubble"));
}
