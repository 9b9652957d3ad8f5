// Stand-in for Minecraft's World; class_3218 holds it all.
package net.minecraft;

public abstract class class_1937 {}
