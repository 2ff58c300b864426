/*
 * Builds short cables, runs update on them and checks the smoothed curvePoints that result.
 */
package com.fensario.wireconnect.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import org.junit.Test;

public class CableCurveTest {

    /**
     * Gives the cable its points and runs update so that curvePoints is filled.
     */
    private static Cable update(Vector2... points) {
        Cable cable = new Cable(Color.RED);
        cable.line.addAll(points);
        cable.update();
        return cable;
    }

    @Test
    public void aStraightLineKeepsItsEndsAndDirection() {
        Cable cable = update(new Vector2(60, 220), new Vector2(60, 310), new Vector2(60, 400));
        assertEquals(new Vector2(60, 220), cable.curvePoints.first());
        assertEquals(new Vector2(60, 400), cable.curvePoints.peek());
        // The x stays at 60 and the y strictly rises, so the path keeps its direction and no point
        // appears twice.
        for (int i = 1; i < cable.curvePoints.size; i++) {
            assertEquals(60, cable.curvePoints.get(i).x, 0);
            assertTrue(cable.curvePoints.get(i).y > cable.curvePoints.get(i - 1).y);
        }

        // A line of one point has nothing to smooth.
        assertEquals(1, update(new Vector2(60, 220)).curvePoints.size);
    }

    @Test
    public void aCornerIsRoundedAndStillEndsOnTheLastPoint() {
        Vector2 corner = new Vector2(60, 310);
        Cable cable = update(new Vector2(60, 220), corner, new Vector2(150, 310));
        assertEquals(new Vector2(150, 310), cable.curvePoints.peek());
        // The corner itself is not on the path; only the curve points around it are.
        assertFalse(cable.curvePoints.contains(corner, false));
        boolean cut = false;
        for (Vector2 p : cable.curvePoints) {
            // With the curve running from (60,265) through control point (60,310) to (105,310),
            // the point at t of one half is (71.25,298.75), which passes this test.
            cut |= p.x > 60 && p.y < 310;
        }
        assertTrue(cut);
    }
}
