package com.fensario.wireconnect.levels;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * Smooths a drawn line: straight runs stay straight and each corner is rounded by a quadratic
 * Bezier curve from the middle of the step before it to the middle of the step after it.
 */
public class CableCurve {

	/**
	 * Each rounded corner gives CORNER_STEPS + 1 points, so 9 points for t = 0, 0.125, … 1.
	 */
	private static final int CORNER_STEPS = 8;

	private Vector2 tmp = new Vector2();

	public void resolve(Array<Vector2> in, Array<Vector2> out) {
		out.clear();
		// Zero or one point is copied as it is, with no curve.
		if(in.size < 2) {
			out.addAll(in);
			return;
		}
		// The first point goes in as a copy, so out never shares vectors with in, and add() always
		// has a last point to compare with.
		out.add(new Vector2(in.first()));
		for(int i = 1; i < in.size - 1; i++) {
			Vector2 before = in.get(i - 1);
			Vector2 corner = in.get(i);
			Vector2 after = in.get(i + 1);
			// Three points in a row need no rounding.
			if((before.x == corner.x && corner.x == after.x) || (before.y == corner.y && corner.y == after.y)) {
				add(out, new Vector2(corner));
				continue;
			}
			// For example, before (60,220) and corner (60,310) give start (60,265).
			Vector2 start = new Vector2(before).add(corner).scl(0.5F);
			Vector2 end = new Vector2(corner).add(after).scl(0.5F);
			for(int s = 0; s <= CORNER_STEPS; s++) {
				// Each result goes into a new vector, and tmp is only scratch, so out never holds
				// tmp.
				add(out, Bezier.quadratic(new Vector2(), (float) s / CORNER_STEPS, start, corner, end, tmp));
			}
		}
		// The curve stops at a midpoint, so the exact last point is always added at the end.
		add(out, new Vector2(in.peek()));
	}

	// Skips a point equal to the last one, which would give the strip a zero-length step.
	private void add(Array<Vector2> out, Vector2 point) {
		if(!out.peek().equals(point)) {
			out.add(point);
		}
	}

}
