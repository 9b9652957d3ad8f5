// Stand-in for Minecraft's ScreenHandler: no screen here to update.
package net.minecraft;

public class class_1703 {
    public void method_7623() {}
}
