// Stand-in for Minecraft's ServerWorld; prints what changes.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class class_3218 extends class_1937 {
    final Map<class_2338, class_2680> blocks = new HashMap<>();
    final List<class_3222> players = new ArrayList<>();
    long time;

    public class_3218() {
        for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++) blocks.put(new class_2338(x, 63, z), class_2246.field_10164);
    }

    public class_5321<class_1937> method_27983() { return field_25179; }
    public long method_8510() { return time; }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124); }
    public boolean method_8393(int chunkX, int chunkZ) { return true; }
    public List<class_3222> method_18766(Predicate<class_3222> predicate) { return players.stream().filter(predicate).toList(); }

    /**
     * Flags are ignored, so no neighbour updates follow a change.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        blocks.put(pos, state);
        System.out.println("block " + pos + " -> " + state);
        return true;
    }

    public void method_8517(int id, class_2338 pos, int stage) { System.out.println("crack " + pos + " stage " + stage); }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { System.out.println("sound " + sound + " at " + pos); }

    void tick() {
        time++;
        // Only the feet stack gets an inventory tick, always with slot 0.
        for (class_3222 player : players) player.feet.method_7909().method_7888(player.feet, this, player, 0, false);
        ServerTickEvents.END_WORLD_TICK.forEach(listener -> listener.accept(this));
    }
}
