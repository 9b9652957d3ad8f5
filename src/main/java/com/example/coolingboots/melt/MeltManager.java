package com.example.coolingboots.melt;

import com.example.coolingboots.ModSounds;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.WeakHashMap;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_5321;

/**
 * Server-side manager for timed block melts: shows crack progress and restores
 * the original block state when the melt finishes.
 */
public final class MeltManager {

    public static final int DEFAULT_DURATION_TICKS = 20 * 15; // 15 seconds

    // A single queued melt
    private static final class Entry {
        final class_5321<class_1937> dimension;
        final class_2338 pos;

        // State that must be at pos for the melt to complete
        final class_2680 expected;

        // State put back at pos when the melt completes
        final class_2680 original;

        final long startTime;
        long endTime;

        // ID used for the block-breaking progress overlay
        final int breakId;

        // Set once the bubble sound has been played for this entry
        boolean bubblePlayed = false;

        Entry(class_5321<class_1937> dim, class_2338 pos, class_2680 expected, class_2680 original, long start, long end) {
            this.dimension = dim;
            // Stores an immutable copy of pos, so a mutable position passed in can change
            // afterwards without moving this entry or its map key.
            this.pos = pos.method_10062();
            this.expected = expected;
            this.original = original;
            this.startTime = start;
            this.endTime = end;
            // Equal coordinates always give the same ID, so a re-queued melt at the same spot
            // reuses its overlay. Different positions can collide because the sum overflows int.
            this.breakId = computeBreakId(pos);
        }
    }

    // Per-world state, weakly keyed: entries by position and a queue ordered by end time
    private static final Map<class_3218, PriorityQueue<Entry>> byWorldEndTime = new WeakHashMap<>();
    private static final Map<class_3218, Map<class_2338, Entry>> byWorldPos = new WeakHashMap<>();

    private MeltManager() {}

    // ---------------------------------------------------------------------
    // Public API
    // ---------------------------------------------------------------------

    /**
     * Queues a melt at the given position, replacing any melt already queued there.
     * @param world         server world
     * @param pos           position to restore
     * @param expectedNow   state expected at pos until the melt completes
     * @param originalFull  state restored at pos when the melt completes
     * @param durationTicks melt duration in ticks (at least 1)
     */
    public static void queueMelt(class_3218 world, class_2338 pos, class_2680 expectedNow, class_2680 originalFull, int durationTicks) {
        class_5321<class_1937> dim = world.method_27983();
        long now = world.method_8510();
        // Clamped to at least 1 tick, so a zero or negative duration still completes on a later
        // tick. For example, now=100 with duration 0 gives end=101.
        long end = now + Math.max(1, durationTicks);

        Map<class_2338, Entry> byPos = byWorldPos.computeIfAbsent(world, w -> new HashMap<>());
        // Keyed on the mutable endTime, so an entry must be polled before endTime changes and
        // re-added after, or the queue order breaks.
        PriorityQueue<Entry> byEndTime = byWorldEndTime.computeIfAbsent(world, w -> new PriorityQueue<>(Comparator.comparingLong(e -> e.endTime)));

        // The replaced entry stays in the queue. The tick loop skips it later because it no longer
        // matches the map.
        Entry existing = byPos.remove(pos);
        if (existing != null) {
            // clear the old breaking progress
            world.method_8517(existing.breakId, existing.pos, -1);
        }

        Entry e = new Entry(dim, pos, expectedNow, originalFull, now, end);
        byPos.put(e.pos, e);
        byEndTime.add(e);

        // initial crack stage
        world.method_8517(e.breakId, e.pos, 0);
    }

    /**
     * Processes the melt queue of the given world; called every world tick.
     */
    public static void onWorldTick(class_3218 world) {
        Map<class_2338, Entry> byPos = byWorldPos.get(world);
        PriorityQueue<Entry> byEndTime = byWorldEndTime.get(world);
        if (byPos == null || byEndTime == null || byPos.isEmpty()) return;

        long now = world.method_8510();

        // Every 10 ticks update the crack stage
        int updated = 0;
        for (Entry e : byPos.values()) {
            // Only entries whose age is a multiple of 10 are updated, so each overlay refreshes
            // every 10 ticks. For example, a start at 5 updates at 15, 25 and so on.
            if (((now - e.startTime) % 10) != 0) continue;
            int stage = computeStage(now, e.startTime, e.endTime);
            world.method_8517(e.breakId, e.pos, stage);
            // Caps overlay updates at 256 per tick. Map iteration order decides which entries are
            // skipped.
            if (++updated >= 256) break;
        }

        // Play the bubble sound once per entry within the last 20 ticks
        int bubbled = 0;
        for (Entry e : byPos.values()) {
            if (e.bubblePlayed) continue;
            long left = e.endTime - now;
            // Plays only in the final 20 ticks, and only while the block still matches, so a block
            // changed meanwhile stays silent.
            if (left <= 0 || left > 20) continue;
            if (!isChunkLoaded(world, e.pos)) continue;
            if (!world.method_8320(e.pos).equals(e.expected)) continue;

            world.method_8396(null, e.pos, ModSounds.BUBBLE, class_3419.field_15245, 0.8f, 1.0f);
            e.bubblePlayed = true;
            if (++bubbled >= 2048) break;
        }

        // Complete the melts that are due
        int processed = 0;
        while (!byEndTime.isEmpty() && processed < 4096) {
            Entry e = byEndTime.peek();
            // The queue is ordered by endTime, so the first entry not yet due means none after it
            // are due either.
            if (e.endTime > now) break;
            byEndTime.poll();
            Entry current = byPos.get(e.pos);
            // Stale duplicates left in the queue by queueMelt are dropped here without touching
            // the newer entry.
            if (current != e) continue; // entry was replaced or removed

            // a) chunk not loaded: retry later
            if (!isChunkLoaded(world, e.pos)) {
                // Defers rather than drops, so a melt in an unloaded chunk completes once the
                // chunk is loaded again. Each deferral counts toward the 4096 cap for this tick.
                e.endTime = now + 40; // +2 seconds
                byEndTime.add(e);
                processed++;
                continue;
            }

            // b) a player is standing on the block: retry later
            boolean someoneStanding = !world.method_18766(p -> p.method_24515().method_10074().equals(e.pos)).isEmpty();
            if (someoneStanding) {
                e.endTime = now + 20; // +1 second
                byEndTime.add(e);
                processed++;
                continue;
            }

            // c) block changed meanwhile: drop the entry without restoring
            class_2680 currentState = world.method_8320(e.pos);
            if (!currentState.equals(e.expected)) {
                world.method_8517(e.breakId, e.pos, -1);
                byPos.remove(e.pos);
                processed++;
                continue;
            }

            // d) restore the original state
            world.method_8517(e.breakId, e.pos, -1);
            // Flag 3 updates neighbours and clients.
            world.method_8652(e.pos, e.original, 3);
            byPos.remove(e.pos);
            processed++;
        }
    }

    // ---------------------------------------------------------------------
    // Internal helpers
    // ---------------------------------------------------------------------

    private static int computeStage(long now, long start, long end) {
        // A zero or negative span is treated as 1 to avoid dividing by zero.
        long total = Math.max(1, end - start);
        long elapsed = Math.max(0, now - start);
        double p = Math.min(1.0, (double) elapsed / total);
        // Maps progress onto stages 0..9. For example, 150 of 300 ticks elapsed gives p=0.5, which
        // is stage 5. Full progress would give 10, so it is clamped to 9.
        int stage = (int) Math.floor(p * 10.0);
        if (stage < 0) stage = 0;
        if (stage > 9) stage = 9;
        return stage;
    }

    private static int computeBreakId(class_2338 pos) {
        // Stable ID: base-31 hash of the coordinates.
        int h = 31;
        h = h * 31 + pos.method_10263();
        h = h * 31 + pos.method_10264();
        h = h * 31 + pos.method_10260();
        return h;
    }

    private static boolean isChunkLoaded(class_3218 world, class_2338 pos) {
        // The arithmetic shift floors toward negative infinity, so x=-1 falls in chunk -1, not
        // chunk 0.
        int cx = pos.method_10263() >> 4;
        int cz = pos.method_10260() >> 4;
        return world.method_8393(cx, cz);
    }
}
