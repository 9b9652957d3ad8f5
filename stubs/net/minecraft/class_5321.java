// Stand-in for Minecraft's RegistryKey, one per world.
package net.minecraft;

public class class_5321<T> {}
