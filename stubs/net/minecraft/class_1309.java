// Stand-in for Minecraft's LivingEntity; its one equipment slot is the feet.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    class_1799 feet = class_1799.field_8037;
    public class_1799 method_6118(class_1304 slot) { return feet; }
    public void method_5673(class_1304 slot, class_1799 stack) { feet = stack; }
    /**
     * Always 0.42 here; the game adds jump boost and sprint.
     */
    public void method_6043() { method_18800(method_18798().field_1352, 0.42D, method_18798().field_1350); }
}
