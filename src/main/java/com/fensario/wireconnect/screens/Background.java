/*
 * Builds a still level picture to show behind other screens. It loads a level template for the
 * given difficulty, turns its objects into a Level, and fills in every cable's line. Each frame it
 * then paints a dimmed backdrop, the blocked and cross sectors, the cable end sprites and the
 * cable lines. The constructor runs createLines before any renderBG call, and the end sprites read
 * the first and last point of each cable's line. dispose frees only the immediate-mode renderer
 * created here; the caller supplies the batch.
 */
package com.fensario.wireconnect.screens;

import com.fensario.wireconnect.assets.Art;
import com.fensario.wireconnect.levels.Cable;
import com.fensario.wireconnect.levels.Level;
import com.fensario.wireconnect.levels.Sector;
import com.fensario.wireconnect.services.LevelLoader;
import com.fensario.wireconnect.services.LevelTemplate;
import com.fensario.wireconnect.services.OrthographicCameraWithVirtualViewport;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer20;

public class Background {
  
  private LevelLoader levelCreater;
  private LevelTemplate levelLayout;
  private Level level;
  private ImmediateModeRenderer20 gl20;
  
  public Background(int diff) {
    levelCreater = new LevelLoader(0, diff);
    levelLayout = levelCreater.retrieveLevel();
    level = new Level(levelLayout.objects);
    gl20 = new ImmediateModeRenderer20(false, true, 1);
    createLines();
  }
  
  private void createLines() {
    for (int i=0; i<level.cables.size; i++) {
      Cable cable = level.cables.get(i);
      // Copies the whole path into the visible line so the cable is drawn complete. connected is
      // cleared after update, so the cable is shown in full but left unconnected.
      cable.line.addAll(cable.completeLine);  
      cable.update();
      cable.connected = false;
    }
  }
  
  public void renderBG(OrthographicCameraWithVirtualViewport camera, SpriteBatch batch) {
    batch.begin();
    
    // Keeps a copy of the batch tint so it can be restored after the half-transparent backdrop and
    // after each cable's colour.
    Color color = batch.getColor().cpy();
    batch.setColor(color.r, color.g, color.b, .5f);
    batch.draw(Art.darkBG, -60, -100, 600, 1000);
    batch.setColor(color);
    
    for (int i=0; i<level.grid.size; i++) {
      Sector sect = level.grid.get(i);
      if (sect.type == Sector.BLOCKED) { batch.draw(Art.boardBlocked, sect.pos.x-40, sect.pos.y-40, 80, 80); }
      if (sect.type == Sector.CROSS) {
        batch.draw(Art.crossShadow, sect.pos.x-45, sect.pos.y-45, 90, 90);
        batch.draw(Art.cross, sect.pos.x-45, sect.pos.y-45, 90, 90);
      }
    }    
    
    for (int w=0; w<level.cables.size; w++) {
      Cable wire = level.cables.get(w); 
      // This sprite is drawn before the cable colour is set, so it keeps the batch's own tint. It
      // is flipped vertically and rotated by endAngle about its centre. A cable whose line has no
      // points would fail here.
      batch.draw(Art.cableEndWires, wire.line.get(wire.line.size-1).x-32, wire.line.get(wire.line.size-1).y-32, 32, 32, 32, 64, 1, -1, wire.endAngle);  
      batch.setColor(wire.color);
      batch.draw(Art.cableStart, wire.line.first().x-32, wire.line.first().y-32, 32, 32, 32, 64, 1, 1, wire.startAngle);
      batch.draw(Art.cableEnd, wire.line.get(wire.line.size-1).x-32, wire.line.get(wire.line.size-1).y-32, 32, 32, 32, 64, 1, -1, wire.endAngle);   
      batch.setColor(color);
    }
        
    // The sprite batch is ended before the cable lines are drawn with the separate renderer, so
    // the lines appear on top of the sprites.
    batch.end();
    
    for (int c=0; c<level.cables.size; c++) {
      Cable cable = level.cables.get(c);
      cable.render(camera, gl20);  
    }
  }
  
  public void dispose() {
    gl20.dispose();
  }

}
