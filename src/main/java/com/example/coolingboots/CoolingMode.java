/*
 * Three boot modes, each stored on an item stack as its ordinal under the CoolingMode int tag;
 * next cycles OFF, MELT, PERMANENT and back to OFF.
 */
package com.example.coolingboots;

import net.minecraft.class_1799;

public enum CoolingMode {
    /**
     * Saved stacks hold ordinals, so reordering these constants changes what existing boots mean.
     */
    OFF, MELT, PERMANENT;

    public int id() {
        return ordinal();
    }

    public static CoolingMode byId(int id) {
        return values()[id];
    }

    public CoolingMode next() {
        return byId((id() + 1) % values().length);
    }

    public static CoolingMode get(class_1799 stack) {
        // A stack with no such tag reads 0, so new boots start OFF.
        return byId(stack.method_7948().method_10550("CoolingMode"));
    }

    public static void set(class_1799 stack, CoolingMode mode) {
        stack.method_7948().method_10569("CoolingMode", mode.id());
    }
}
