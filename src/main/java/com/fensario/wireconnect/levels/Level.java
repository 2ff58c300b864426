/*
 * Builds a puzzle from loaded objects as a grid of Sector cells and a list of Cable objects, then
 * marks the cells under each cable's endpoints. update advances every cable, tracks the end of the
 * cable whose colour is currentColor in endBounds and keep, and pops a cable's last point when it
 * sits on a crossing cell. Popped points wait in removePoints, and the method removePoints frees
 * their cells using removeColor.
 */
package com.fensario.wireconnect.levels;

import com.fensario.wireconnect.services.LevelObject;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Level {

	public Array<Sector> grid = new Array<Sector>();
	
	public Array<Cable> cables = new Array<Cable>();
	public Array<Vector2> removePoints = new Array<Vector2>();
	public Color removeColor = Color.WHITE;
	public boolean remove = false;

	public Color currentColor = Color.WHITE;
	public Circle endBounds = new Circle(0,0,90);
	public boolean keep = false;
	public boolean flash = false;
	public float flashTime = 0;
	public int gridSize;
	
	/**
	 * setStartEndPoints reads the grid and cables that createObjects fills, so this order is
	 * needed.
	 */
	public Level(Array<LevelObject> objects) {
		createObjects(objects);
		setStartEndPoints();
	}
	
	//Based on the array loaded create our level
	public void createObjects(Array<LevelObject> objects) {
		for(int i = 0; i < objects.size; i++) {
			LevelObject object = objects.get(i);
			
			if(object.type == LevelObject.SIZE) {
				gridSize = object.value;
			}
			
			if(object.type == LevelObject.GRID) {
				grid.add(new Sector(object.pos, object.var, object.value));
			}
			
			if(object.type == LevelObject.CABLE) {
				Cable cable = new Cable(object.color, object.points);
				cables.add(cable);
			}
		}
	}
	
	public void update() {
		removePoints();
		for(int i = 0; i < cables.size; i++) {
			Cable cable = cables.get(i);
			cable.update();
			// Colours are compared as references, so only the very Color instance held in
			// currentColor matches.
			if(cable.color == currentColor) {
				if(cable.line.size > 0) {
					Vector2 p = cable.line.get(cable.line.size-1);
					endBounds.setPosition(p);
					if(cable.connected) {
						keep = true;
					}else{
						keep = false;
					}
				}
			}
			for(int s = 0; s < grid.size; s++) {
				Sector sect = grid.get(s);
				if(sect.type == Sector.CROSS) {
					if(cable.line.size > 0) {
						// A hit needs the same Vector2 instance the sector holds, not just equal
						// coordinates.
						if(cable.line.get(cable.line.size-1) == sect.pos) {
							removePoints.add(cable.line.get(cable.line.size-1));
							cable.line.removeIndex(cable.line.size-1);
							removeColor = cable.color;
							remove = true;
						}
					}
				}
				removePoints();
			}
		}
	}
	
	public void updateFlash() {
		if(flash) {
			// The value grows by 0.02 per call and wraps to 0 once past 1, a cycle of about 50
			// calls.
			flashTime += 0.02;
			if(flashTime > 1) {
				flashTime = 0;
			}
		}
	}
	
	//Free the sectors under the pending remove points
	public void removePoints() {
		if(remove) {
			for(int i = 0; i < grid.size; i++) {
				Sector sect = grid.get(i);
				for(int r = 0; r < removePoints.size; r++) {
					Vector2 removePoint = removePoints.get(r);
					if(sect.pos == removePoint) {
						// On a crossing, the cross layer is freed only when it holds removeColor;
						// otherwise the base layer is freed. Other cells that are connect points
						// keep their cable colour.
						if(sect.type == Sector.CROSS) {
							if(sect.crossUsed) {
								if(sect.crossColor == removeColor) {
									sect.crossUsed = false;
									sect.crossColor = Color.WHITE;
								}else{
									sect.used = false;
									sect.color = Color.WHITE;
								}
							}else{
								sect.used = false;
								sect.color = Color.WHITE;
							}
						}else {
							sect.used = false;
							if(!sect.connectPoint) {
								sect.color = Color.WHITE;
							}
						}
						removePoints.removeIndex(r);
					}
				}
			}
		}
		// This check runs even when remove was false.
		if(removePoints.size == 0) {
			remove = false;
		}
	}
	
	//Set up for the start and ending positions of all wires
	public void setStartEndPoints() {
		for(int i = 0; i < grid.size; i++) {
			Sector sect = grid.get(i);
			for(int w = 0; w < cables.size; w++) {
				Cable wire = cables.get(w);
				// Endpoints match by value; when cables share a cell, the later cable's colour
				// wins.
				if(wire.startp.equals(sect.pos)) {
					sect.color = wire.color;
					sect.connectPoint = true;
				}
				if(wire.endp.equals(sect.pos)) {
					sect.color = wire.color;
					sect.connectPoint = true;
				}
			}
		}
	}
	

}
