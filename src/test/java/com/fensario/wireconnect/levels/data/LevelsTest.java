/*
 * Loads level 0 to 5 of set 0 and levels 1 to 100 of sets 1 to 5, and checks each stored solution
 * against its 5 by 5 board.
 */
package com.fensario.wireconnect.levels.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fensario.wireconnect.levels.Cable;
import com.fensario.wireconnect.levels.Level;
import com.fensario.wireconnect.levels.Sector;
import com.fensario.wireconnect.services.LevelLoader;
import com.badlogic.gdx.math.Vector2;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class LevelsTest {

    @Test
    public void everyLevelAndBackgroundLoadsWithValidSolutions() {
        for (int n = 0; n <= 5; n++) {
            check(0, n);
        }
        for (int diff = 1; diff <= 5; diff++) {
            for (int n = 1; n <= 100; n++) {
                check(diff, n);
            }
        }
    }

    private static void check(int diff, int number) {
        String name = diff + "/" + number;
        Level level = new Level(new LevelLoader(diff, number).retrieveLevel().objects);
        assertEquals(name, 5, level.gridSize);
        // Counts how many solution wires pass through each sector, keyed by the Sector objects of
        // this level.
        Map<Sector, Integer> wires = new HashMap<>();
        int blocked = 0, crosses = 0;
        for (Cable cable : level.cables) {
            assertTrue(name, cable.completeLine.size > 2);
            assertTrue(name, sector(level, cable.startp).connectPoint && sector(level, cable.endp).connectPoint);
            for (int i = 0; i < cable.completeLine.size; i++) {
                Sector sect = sector(level, cable.completeLine.get(i));
                assertTrue(name, sect.type != Sector.BLOCKED);
                wires.merge(sect, 1, Integer::sum);
                if (i > 0) {
                    // Each step is exactly one sector size long, so a wire only moves to a
                    // neighbour; a diagonal step would be about 1.41 sizes and fail.
                    assertEquals(name, sect.size, cable.completeLine.get(i).dst(cable.completeLine.get(i - 1)), 0.01);
                }
                if (sect.type == Sector.CROSS) {
                    Vector2 before = cable.completeLine.get(i - 1), after = cable.completeLine.get(i + 1);
                    // A cross must lie exactly midway between the points before and after it, so a
                    // wire goes straight over it and never turns there.
                    assertEquals(name, sect.pos, new Vector2(before).add(after).scl(0.5f));
                }
            }
        }
        for (Sector sect : level.grid) {
            int count = wires.getOrDefault(sect, 0);
            // A cross may carry two wires and any other sector only one.
            assertTrue(name, count <= (sect.type == Sector.CROSS ? 2 : 1));
            // In set 3, every sector that is not blocked must be covered, matching the Fill The
            // Grid check in GameScreen.
            assertTrue(name, diff != 3 || sect.type == Sector.BLOCKED || count > 0);
            blocked += sect.type == Sector.BLOCKED ? 1 : 0;
            crosses += sect.type == Sector.CROSS && count == 2 ? 1 : 0;
        }
        // Sets 2 and 5 need at least one blocked sector, and sets 4 and 5 need a cross that two
        // wires actually share.
        assertTrue(name, (diff != 2 && diff != 5) || blocked > 0);
        assertTrue(name, (diff != 4 && diff != 5) || crosses > 0);
    }

    private static Sector sector(Level level, Vector2 point) {
        for (Sector sect : level.grid) {
            if (sect.pos.equals(point)) {
                return sect;
            }
        }
        // A point that is not on the board fails the test with its position instead of returning
        // null.
        throw new AssertionError(point + " is off the grid");
    }
}
