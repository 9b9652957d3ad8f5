// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    public final class_1703 field_7498 = new class_1703();
    /**
     * Prints the text rather than displaying it.
     */
    public void method_7353(class_2561 message, boolean actionBar) { System.out.println((actionBar ? "action bar: " : "chat: ") + message); }
}
