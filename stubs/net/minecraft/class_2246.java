// Stand-in for Minecraft's Blocks.
package net.minecraft;

public class class_2246 {
    /**
     * Lava has a single state here.
     */
    public static final class_2680 field_10124 = new class_2680("air"), field_10164 = new class_2680("lava"), field_10540 = new class_2680("obsidian");
}
