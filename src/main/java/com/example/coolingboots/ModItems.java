/*
 * Holds the single boots item instance that CoolingBootsMod registers as
 * coolingboots:cooling_boots.
 */
package com.example.coolingboots;

import net.minecraft.class_1792;

public final class ModItems {
    public static final CoolingBootsItem COOLING_BOOTS = new CoolingBootsItem(new class_1792.class_1793());
}
