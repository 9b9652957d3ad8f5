// Stand-in for Minecraft's World; class_3218 holds it all.
package net.minecraft;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>();
}
