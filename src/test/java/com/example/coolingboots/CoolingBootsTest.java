/*
 * Before all tests, plays one scripted session through the launcher and captures everything
 * printed to standard output. Each test then checks that log by matching or counting text. The
 * checks cover jump velocities, the modes shown in the action bar, lava turned to obsidian, crack
 * stages, bubble sounds and lava restored.
 */
package com.example.coolingboots;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.List;
import net.fabricmc.loader.impl.launch.knot.KnotClient;
import org.junit.jupiter.api.*;

class CoolingBootsTest {
    static String shown;

    @BeforeAll
    static void play() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes));
        // Each word is an action read by class_310.main; tick, and each of the three coordinates
        // after move, take the word that follows as a number.
        KnotClient.main("jump equip key key unequip key equip op key tick 1 move 1 64 1 key tick 1 key jump tick 300 move 0 64 0 tick 20 key tick 1 world key tick 701".split(" "));
        System.setOut(out);
        shown = bytes.toString();
    }

    static int count(String part) {
        // With limit -1, trailing empty pieces are kept, so pieces minus one equals the number of
        // matches; "a-b-" split on "-" gives 3 pieces, so 2. The part is a regex.
        return shown.split(part, -1).length - 1;
    }

    @Test
    void theStartWeavesTheJumpOfAPlayerInCoolingBoots() {
        // The first jump comes before any equip and gives the plain 0.42; the later jump is made
        // while wearing the boots.
        assertTrue(shown.startsWith("jump: vertical velocity 0.42\n") && shown.contains("jump: vertical velocity 0.5586\n"));
    }

    @Test
    void theKeyCyclesTheModeOnTheServerAndTheActionBarShowsIt() {
        // others, without boots, an operator
        assertEquals(List.of("MELT", "OFF", "OFF", "MELT", "PERMANENT", "OFF", "MELT", "PERMANENT"), shown.lines().filter(line -> line.startsWith("action bar")).map(line -> line.substring(27)).toList());
    }

    @Test
    void theBootsCoolTheLavaUnderTheWearerAndQueueItsMeltInMeltModeOnly() {
        assertEquals(32, count("-> obsidian"));
        // After move 1 64 1, the operator's key press switches to PERMANENT, so the corner 2 63 2
        // becomes obsidian without any crack line.
        assertFalse(shown.contains("crack 2 63 2"));
    }

    @Test
    void theMeltCracksBubblesOnceAndPutsTheLavaBackAfterThePlayerStepsOff() {
        assertEquals(9, count("-> lava")); // none in another world
        assertEquals(9, count("sound coolingboots:bubble"));
        assertEquals(35, count("crack 0 63 0 stage")); // when queued, every 10 ticks, cleared
        assertTrue(shown.contains("block 1 63 1 -> lava\naction bar"));
    }
}
