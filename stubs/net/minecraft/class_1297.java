// Stand-in for Minecraft's Entity; it starts at 0 64 0.
package net.minecraft;

public abstract class class_1297 {
    class_2338 pos = new class_2338(0, 64, 0);
    class_243 velocity = new class_243(0, 0, 0);
    /**
     * Stored directly, not floored from coordinates.
     */
    public class_2338 method_24515() { return pos; }
    public class_243 method_18798() { return velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
}
