// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(new class_1792(null));
    final class_1792 item;
    final class_2487 nbt = new class_2487();
    public class_1799(class_1792 item) { this.item = item; }
    /**
     * Only the shared field_8037 counts as empty; count is ignored.
     */
    public boolean method_7960() { return this == field_8037; }
    public class_1792 method_7909() { return item; }
    public boolean method_31574(class_1792 item) { return this.item == item; }
    public class_2487 method_7948() { return nbt; }
}
