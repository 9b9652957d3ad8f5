// Stand-in for Minecraft's KeyBinding.
package net.minecraft;

import java.util.*;

public class class_304 {
    static final Map<Integer, class_304> byCode = new HashMap<>();
    int timesPressed;
    public class_304(String translationKey, int code, String category) { byCode.put(code, this); }
    /**
     * Takes a raw key code, not an input key.
     */
    public static void method_1420(int code) { byCode.get(code).timesPressed++; }
    public boolean method_1436() { if (timesPressed == 0) return false; timesPressed--; return true; }
}
