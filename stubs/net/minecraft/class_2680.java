// Stand-in for Minecraft's BlockState, here also the Block.
package net.minecraft;

public record class_2680(String name) {
    public class_2680 method_9564() { return this; }
    public String toString() { return name; }
}
