package com.fensario.wireconnect.screens;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * Class to manage panel progress
 */
public class Panel {

	// Dampening when turning to fast on the selector
	private static final float DAMP = 0.98f;
	/**
	 * This is an instance field, separate from the static DAMP, so each panel's value can be
	 * changed on its own.
	 */
	public float ACCELERATION = 15;

	// Current position in world
	public Vector2 pos = new Vector2();
	// Current acceleration
	public Vector2 accel = new Vector2();
	// Current velocity
	public Vector2 vel = new Vector2();
	// Whether the panel is moving
	public boolean move = false;
	// Current panel number
	public int number;

	/**
	 * This is the leftmost limit for pos.x. With five 480-wide pages, width 2400 gives a limit of
	 * 1920, which matches panel 5.
	 */
	private float maxWidth;

	// Current bounds in world
	public Rectangle bounds = new Rectangle();

	/**
	 * Construct a Panel going to the position you choose
	 * 
	 * @param x Starting x point in world
	 * @param y Starting y point in world
	 * @param width Maximum screen width
	 * @param height Maximum screen height
	 * @param level Level to start at
	 * @param maxLevel Highest level that may be shown
	 */
	public Panel(float x, float y, float width, float height, int level, int maxLevel) {
		pos.x = x;
		pos.y = y;
		bounds.width = width;
		bounds.height = height;
		// Max width in world (one panel is 480 wide)
		maxWidth = width - 480;
		// Set current panel
		if (level < maxLevel)
			panelStartPosition(level);
		else
			panelStartPosition(maxLevel);
	}	
	
	// Update position
	public void update(float delta) {
		// Bounds are copied before the move, so they always lag one frame behind pos.
		bounds.x = pos.x;
		bounds.y = pos.y;
		// Scale acceleration used by delta time
		accel.scl(delta);
		// Apply acceleration
		vel.add(accel);
		// Slow down x velocity
		vel.x *= DAMP;
		// Slow down y velocity
		vel.y *= DAMP;
		// Move by velocity
		pos.add(vel);
		// Check Panel position
		panelPosition();
	}

	// Set Panel Position
	private void panelPosition() {
		// Too slow when flicking - insure a minimum 
		if (move) {
			// While a flick is in progress, speed is kept at 10 or more in either direction.
			// Without this, damping would stop the panel between pages. A velocity of exactly 0 is
			// left alone.
			if (vel.x < 10 && vel.x > 0) vel.x = 10;
			if (vel.x > -10 && vel.x < 0) vel.x = -10;
		}
		// Set maximum panel 1 position
		if (pos.x > 0) {
			// Edge clamps run before the page snaps, so overshooting either end stops exactly at
			// the end.
			move = false; vel.x = 0; pos.x = 0;
		}
		if (pos.x < -maxWidth) {
			move = false; vel.x = 0; pos.x = -maxWidth;
		}
		// Set position and number depending on width
		if (number == 1) {
			// A panel snaps when it reaches the next page's offset, a multiple of 480. Each page
			// checks only its neighbours, so one update moves it by at most one page.
			if (pos.x <= -480) {
				move = false; vel.x = 0; pos.x = -480; number = 2;
			}
		} else if (number == 2) {
			if (pos.x >= 0) {
				move = false; vel.x = 0; pos.x = 0; number = 1;
			}
			if (pos.x <= -960) {
				move = false; vel.x = 0; pos.x = -960; number = 3;
			}
		} else if (number == 3) {
			if (pos.x >= -480) {
				move = false; vel.x = 0; pos.x = -480; number = 2;
			}
			if (pos.x <= -1440) {
				move = false; vel.x = 0; pos.x = -1440; number = 4;
			}
		} else if (number == 4) {
			if (pos.x >= -960) {
				move = false; vel.x = 0; pos.x = -960; number = 3;
			}
			if (pos.x <= -1920) {
				move = false; vel.x = 0; pos.x = -1920; number = 5;
			}
		} else if (number == 5) {
			if (pos.x >= -1440) {
				move = false; vel.x = 0; pos.x = -1440; number = 4;
			}
		}
	}

	// Set Panel Start Position
	private void panelStartPosition(int level) {
		// Set current panel
		if (level < 21) {
			// Levels 1-20 are on page 1, 21-40 on page 2, and so on. For example, level 45 gives
			// page 3 at x -960. A level above 100 leaves number at 0, and then no snapping
			// happens.
			number = 1;
		} else if (level < 41) {
			number = 2; pos.x = -480;
		} else if (level < 61) {
			number = 3; pos.x = -960;
		} else if (level < 81) {
			number = 4; pos.x = -1440;
		} else if (level < 101) {
			number = 5; pos.x = -1920;
		}
	}


}
