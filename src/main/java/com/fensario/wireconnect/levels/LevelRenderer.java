/*
 * Draws a Level each frame in layers: grid cells and cable end pieces through a SpriteBatch, then
 * each cable's body through an immediate-mode renderer, then crossing covers on top. The camera is
 * centred on a 480 by 800 area and zoomed out in step with the level's gridSize. Level state such
 * as flash, flashTime, connected and the end angles is only read here.
 */
package com.fensario.wireconnect.levels;

import com.fensario.wireconnect.assets.Art;
import com.fensario.wireconnect.services.MultipleVirtualViewportBuilder;
import com.fensario.wireconnect.services.OrthographicCameraWithVirtualViewport;
import com.fensario.wireconnect.services.VirtualViewport;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer20;
import com.badlogic.gdx.math.Rectangle;

public class LevelRenderer {

	private Level level;
	
	public SpriteBatch batch;
	private MultipleVirtualViewportBuilder multipleVirtualViewportBuilder;
	public OrthographicCameraWithVirtualViewport camera;
	private ImmediateModeRenderer20 gl20;
	
	public LevelRenderer(Level level) {
		this.level = level;
		
		batch = new SpriteBatch();

		// The virtual viewport comes from the size pairs 480x800 and 600x860 and the current
		// screen size.
		multipleVirtualViewportBuilder = new MultipleVirtualViewportBuilder(480f, 800f, 600f, 860f);
		VirtualViewport virtualViewport = multipleVirtualViewportBuilder.getVirtualViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		camera = new OrthographicCameraWithVirtualViewport(virtualViewport);
		camera.position.set(480 / 2.0f, 800 / 2.0f, 0);
		// Zoom is 1 for a grid size of 5 and grows by 0.2 per extra cell, so 7 gives 1.4.
		camera.zoom = 1 + ((level.gridSize-5.0f)/5.0f);
		
		// No normals, per-vertex colour and one texture coordinate set, matching the color and
		// texCoord calls Cable.render makes for each vertex.
		gl20 = new ImmediateModeRenderer20(false, true, 1);

	}

	public void resize(int width, int height) {
		// The size is read from Gdx.graphics rather than from the parameters, and the camera is
		// then put back at the centre of the 480 by 800 area.
		VirtualViewport virtualViewport = multipleVirtualViewportBuilder.getVirtualViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		camera.setVirtualViewport(virtualViewport);
		camera.updateViewport();
		camera.position.set(480 / 2.0f, 800 / 2.0f, 0);
	}

	public void render(float delta) {		
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		renderGrid();
		renderCables();
		// The batch ends before the cable bodies are drawn, because the immediate renderer runs
		// its own begin and end; crossing covers come afterwards so cables pass beneath them.
		batch.end();
		renderCableWires();
		batch.begin();
		renderCross();
		batch.end();
	}
	
	private void renderGrid() {
		// A copy of the batch tint is kept so each tinted draw below can restore it.
		Color color = batch.getColor().cpy();
		for(int i = 0; i < level.grid.size; i++) {
			Sector sect = level.grid.get(i);
			Rectangle r = level.grid.get(i).r;
			batch.draw(Art.board, r.x - 2, r.y - 2, r.width / 2, r.height / 2, r.width + 6, r.height + 6, 1, 1, 0);
			
			// While flash is on, free cells get a red overlay whose alpha follows flashTime.
			if(level.flash && !sect.used) {
				batch.setColor(1, 0, 0, level.flashTime);
				batch.draw(Art.white, r.x + 1, r.y + 1, r.width / 2, r.height / 2, r.width, r.height, 1, 1, 0);
				batch.setColor(color);
			}
			
			if(sect.type == Sector.BLOCKED) {
				batch.draw(Art.boardBlocked, sect.pos.x - 40, sect.pos.y - 40, 80, 80);
			}

			if(sect.type == Sector.CROSS) {
				batch.draw(Art.crossShadow, sect.pos.x - 45, sect.pos.y - 45, 90, 90);
			}

			if(sect.connectPoint) {
				batch.setColor(sect.color);
				batch.draw(Art.cablePoint, sect.pos.x - 40, sect.pos.y - 40, 80, 80);
				batch.draw(Art.cableHole, sect.pos.x - 15, sect.pos.y - 15, 30, 30);
				batch.setColor(color);
			}
		}
	}
	
	private void renderCross() {
		for(int i = 0; i < level.grid.size; i++) {
			Sector sect = level.grid.get(i);
			if(sect.type == Sector.CROSS) {
				batch.draw(Art.cross, sect.pos.x - 45, sect.pos.y - 45, 90, 90);
			}
		}
	}
	
	private void renderCables() {
		Color color = batch.getColor().cpy();
		for(int w = 0; w < level.cables.size; w++) {
			Cable wire = level.cables.get(w);
			// Paths of one point draw nothing here. End sprites rotate about (32,32) by the
			// cable's angle, and end pieces are mirrored with a y scale of -1.
			if(wire.line.size > 1) {

				if(!wire.connected) {
					// The bare end wires are drawn before the tint is set, so they keep the
					// batch's own colour.
					batch.draw(Art.cableEndWires, wire.line.get(wire.line.size-1).x - 32, wire.line.get(wire.line.size-1).y - 32, 32, 32, 32, 64, 1, -1, wire.endAngle);
				}
				
				batch.setColor(wire.color);
				if(wire.connected) {
					
					batch.draw(Art.cablePointLight, wire.line.first().x - 40, wire.line.first().y - 40, 80, 80);
					batch.draw(Art.cablePointLight, wire.line.get(wire.line.size-1).x - 40, wire.line.get(wire.line.size-1).y - 40, 80, 80);

					batch.draw(Art.cableStartLight, wire.line.first().x - 32, wire.line.first().y - 32, 32, 32, 32, 64, 1, 1, wire.startAngle);
					batch.draw(Art.cableStartLight, wire.line.get(wire.line.size-1).x - 32, wire.line.get(wire.line.size-1).y - 32, 32, 32, 32, 64, 1, -1, wire.endAngle);
				}else{
					batch.draw(Art.cableStart, wire.line.first().x - 32, wire.line.first().y - 32, 32, 32, 32, 64, 1, 1, wire.startAngle);
					batch.draw(Art.cableEnd, wire.line.get(wire.line.size-1).x - 32, wire.line.get(wire.line.size-1).y - 32, 32, 32, 32, 64, 1, -1, wire.endAngle);
				}
				batch.setColor(color);
			}
		}
	}
	
	private void renderCableWires() {
		for(int w = 0; w < level.cables.size; w++) {
			Cable wire = level.cables.get(w);
			wire.render(camera, gl20);
		}
	}
	
	public void dispose() {
		batch.dispose();
		gl20.dispose();
	}
	

}
