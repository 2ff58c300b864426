package com.fensario.wireconnect.services;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class TouchTester {

    /**
     * True when the point's x and y lie inside the rectangle; z is ignored.
     */
    public static boolean pointInRectangle(Rectangle r, Vector3 touchpoint) {
        // Rectangle.contains counts the edges as inside, so a point on a shared edge hits both
        // rectangles.
        return r.contains(touchpoint.x, touchpoint.y);
    }

}
