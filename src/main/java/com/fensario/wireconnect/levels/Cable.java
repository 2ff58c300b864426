/*
 * Holds one coloured cable: its current path in line, the smoothed curvePoints and the textured
 * triangle strip built from them. update smooths the path, sets the end angles and decides whether
 * the path has reached a fixed endpoint, raising sound once on each new connection. render turns
 * curvePoints into a strip and draws it with the lit or plain cable texture, so update must run
 * first for the drawing to match the path.
 */
package com.fensario.wireconnect.levels;

import com.fensario.wireconnect.assets.Art;
import com.fensario.wireconnect.services.OrthographicCameraWithVirtualViewport;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Cable {

	public Array<Vector2> line = new Array<Vector2>();
	public Array<Vector2> completeLine = new Array<Vector2>();
	public Vector2 dir = new Vector2();
	public float startAngle = 0.0F;
	public float endAngle = 0.0F;
	public boolean connected = false;
	public boolean clue = false;
	public boolean sound = false;
	public Color color;
	private CableCurve curve = new CableCurve();
	public Array<Vector2> curvePoints = new Array<Vector2>();
	public Array<Vector2> texcoord = new Array<Vector2>();
	public Array<Vector2> tristrip = new Array<Vector2>();
	public Vector2 startp;
	public Vector2 endp;

	public Cable(Color color) {
		this.color = color;
		this.startp = new Vector2(0,0);
		this.endp = new Vector2(0,0);
	}

	/**
	 * completeLine takes the given points while line starts empty; startp and endp are the first
	 * and last Vector2 instances of the array, which must not be empty.
	 */
	public Cable(Color color, Array<Vector2> line) {
		this.color = color;
		completeLine.addAll(line);
		this.startp = line.first();
		this.endp = line.get(line.size - 1);
	}
	
	public void update() {
		curve.resolve(line, curvePoints);
		setEndAngles();
		// Paths of two points or fewer leave connected as it was. Longer ones count as connected
		// when their last point equals either endpoint by value, and sound is raised only on the
		// change from false to true.
		if(line.size > 2) {
			if(!line.get(line.size - 1).equals(startp)) {
				if(!line.get(line.size - 1).equals(endp)) {
					connected = false;
				}else{
					if(!connected) {
						sound = true;
						connected = true;
					}
				}
			}else {
				if(!connected) {
					sound = true;
					connected = true;
				}
			}
		}
	}
	
	public void setEndAngles() {
		if(line.size > 1) {
			// dir points from the second point back to the first, and the y checks run last, so a
			// vertical part wins: (100,200) minus (100,120) gives (0,80) and an angle of 270.
			dir.set(line.first()).sub(line.get(1));
			if(dir.x < 0) startAngle = 0;
			if(dir.x > 0) startAngle = 180;
			if(dir.y < 0) startAngle = 90;
			if(dir.y > 0) startAngle = 270;
			dir.set(line.get(line.size-1)).sub(line.get(line.size-2));
			if(dir.x < 0) endAngle = 0;
			if(dir.x > 0) endAngle = 180;
			if(dir.y < 0) endAngle = 90;
			if(dir.y > 0) endAngle = 270;
		}
	}
	
	public void render(OrthographicCameraWithVirtualViewport camera, ImmediateModeRenderer20 gl20) {
		createRenderPoints();
		
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		if(connected) {
			Art.cableLight.bind();
		}else {
			Art.cable.bind();
		}
		
		gl20.begin(camera.combined, GL20.GL_TRIANGLE_STRIP);
		
		for(int i = 0; i < tristrip.size; i++) {
			Vector2 point = tristrip.get(i);
			if(i == tristrip.size - 1) {
				gl20.end();
				gl20.begin(camera.combined, GL20.GL_TRIANGLE_STRIP);
			}
			Vector2 tc = texcoord.get(i);
			gl20.color(color.r, color.g, color.b, color.a);
			gl20.texCoord(tc.x, tc.y);
			gl20.vertex(point.x, point.y, 0);
		}
		
		gl20.end();
	}
	
	//Build a triangle strip along the curve, offset 32 units to each side
	private void createRenderPoints() {
		// Each segment adds a pair of points at its start, offset by its direction turned a
		// quarter turn, with v 0 on one side and 1 on the other. The last segment also adds its
		// end pair plus a repeated vertex, so n curve points give 2n+1 vertices, 3 give 7, and
		// fewer than 2 give none.
		tristrip.clear();
		texcoord.clear();
		
		for(int i = 1; i < curvePoints.size; i++) {
			Vector2 perp = new Vector2();
			Vector2 p1 = curvePoints.get(i-1);
			Vector2 p2 = curvePoints.get(i);
			
			perp.set(p1).sub(p2).nor();
			perp.set(perp.y, -perp.x);
			perp.scl(32);
			
			tristrip.add(new Vector2(p1.x + perp.x, p1.y + perp.y));
			texcoord.add(new Vector2(0.5F, 0.0F));
			tristrip.add(new Vector2(p1.x - perp.x, p1.y - perp.y));
			texcoord.add(new Vector2(0.5F, 1.0F));
			if(i == curvePoints.size - 1) {
				tristrip.add(new Vector2(p2.x + perp.x, p2.y + perp.y));
				texcoord.add(new Vector2(0.5F, 0.0F));
				tristrip.add(new Vector2(p2.x - perp.x, p2.y - perp.y));
				texcoord.add(new Vector2(0.5F, 1.0F));
				tristrip.add(new Vector2(p2.x - perp.x, p2.y - perp.y));
				texcoord.add(new Vector2(0.5F, 1.0F));
			}
		}

	}

}
