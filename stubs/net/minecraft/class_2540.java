// Stand-in for Minecraft's PacketByteBuf.
package net.minecraft;

import java.util.*;

public class class_2540 {
    /**
     * Holds whole ints, not bytes.
     */
    final Queue<Integer> ints = new ArrayDeque<>();
    public class_2540 writeInt(int value) { ints.add(value); return this; }
    public int readInt() { return ints.remove(); }
}
