/*
 * One grid cell with a centre, a square bounds r of side size around it, and two occupancy layers:
 * used and color for the base, crossUsed and crossColor for a second cable over a crossing.
 */
package com.fensario.wireconnect.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Sector {
	
	public static int NORMAL = 0;
	public static int BLOCKED = 1;
	public static int CROSS = 2;
	
	public Color color = Color.WHITE;
	public Color crossColor = Color.WHITE;
	public boolean used = false;
	public boolean connectPoint = false;
	public boolean crossUsed = false;
	public int type;
	public Vector2 pos;
	public Rectangle r;
	public float size;
	
	public Sector(Vector2 pos, float size, int type) {
		this.pos = pos;
		this.size = size;
		this.type = type;
		r = new Rectangle(pos.x - size / 2, pos.y - size / 2, size, size);
		// Blocked cells start as used.
		if(type == Sector.BLOCKED) {
			used = true;
		}
	}
	
	

}
