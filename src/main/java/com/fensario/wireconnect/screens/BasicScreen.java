/*
 * Shared base for the game's screens. It sets up a sprite batch and a camera whose virtual
 * viewport is chosen from the device size, and takes the audio, music and profile from the game
 * object. Each frame it clears the screen, updates the camera, converts the pointer position to
 * world coordinates and tests it against the rectangles in buttons. Subclasses add rectangles to
 * buttons and call drawButton, which draws the pressed one slightly smaller. Pausing stops sound
 * and persists the profile and save managers one to five. The back key is caught so the platform
 * does not act on it.
 */
package com.fensario.wireconnect.screens;

import com.fensario.wireconnect.LevelSave;
import com.fensario.wireconnect.Profile;
import com.fensario.wireconnect.WireConnect;
import com.fensario.wireconnect.assets.Audio;
import com.fensario.wireconnect.assets.MusicPlayer;
import com.fensario.wireconnect.services.MultipleVirtualViewportBuilder;
import com.fensario.wireconnect.services.OrthographicCameraWithVirtualViewport;
import com.fensario.wireconnect.services.TouchTester;
import com.fensario.wireconnect.services.VirtualViewport;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import java.util.Random;

public class BasicScreen implements Screen {
  
  public LevelSave save;
  
  public Vector3 touchpoint = new Vector3(); 
  public Random rand = new Random();
  /**
   * Half the virtual viewport's width and height. They are set only in resize, so they stay zero
   * until the first resize.
   */
  public float vvx = 0;
  public float vvy = 0;
  
  public boolean touched = false;
  public Rectangle touchBound = null;
  
  public Array<Rectangle> buttons = new Array<Rectangle>();
  
  public WireConnect game;
  public SpriteBatch batch;
  private MultipleVirtualViewportBuilder multipleVirtualViewportBuilder;
  public OrthographicCameraWithVirtualViewport camera;
  public Audio audio;
  public MusicPlayer music;
  public Profile profile;
  
  public BasicScreen(WireConnect game) {
    this.game = game;
    batch = new SpriteBatch();
    // The builder is given two virtual sizes, 480x800 and 600x860. The camera is centred on
    // 240,400, the middle of the smaller one.
    multipleVirtualViewportBuilder = new MultipleVirtualViewportBuilder(480, 800, 600, 860);
    VirtualViewport virtualViewport = multipleVirtualViewportBuilder.getVirtualViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    camera = new OrthographicCameraWithVirtualViewport(virtualViewport);
    camera.position.set(240, 400, 0);
    audio = game.audio;   
    music = game.music;   
    profile = game.getProfileManager().retrieveProfile();  
    Gdx.input.setCatchBackKey(true);
  }
  
  public void render(float delta) {
    Gdx.gl.glClearColor(.6f, .7f, .6f, 1);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    
    camera.update();
    batch.setProjectionMatrix(camera.combined);
    
    // The pointer is converted to world coordinates every frame, even with no touch, so checkTouch
    // can compare it with button rectangles in world units.
    camera.unproject(touchpoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
    
    checkTouch();
    
  }

  public void resize(int width, int height) {
    // The viewport is rebuilt from the current graphics size, and the camera is re-centred on
    // 240,400 as in the constructor.
    VirtualViewport virtualViewport = multipleVirtualViewportBuilder.getVirtualViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    camera.setVirtualViewport(virtualViewport);       
    camera.updateViewport();    
    camera.position.set(240, 400, 0);
    vvx = virtualViewport.getVirtualWidth() * 0.5f;
    vvy = virtualViewport.getVirtualHeight() * 0.5f;
  }

  public void show() {
    
  }

  public void hide() {
    
  }

  public void pause() {
    audio.pause();
    music.pause();
    game.getProfileManager().persist();
    game.getSaveManager(1).persist();
    game.getSaveManager(2).persist();
    game.getSaveManager(3).persist();
    game.getSaveManager(4).persist();
    game.getSaveManager(5).persist();
  }

  public void resume() {
    audio.resume();
  }

  public void dispose() {
    batch.dispose();
  }
  
  public void drawButton(TextureRegion tex, Rectangle bounds) {
    // touchBound is compared by identity, so only the exact rectangle recorded in checkTouch is
    // drawn pressed, inset 2.5 on every side. A 100x50 button at 0,0 is drawn 95x45 at 2.5,2.5.
    if (touched && touchBound == bounds) {
      batch.draw(tex,  bounds.x + 2.5f, bounds.y + 2.5f, bounds.width - 5, bounds.height - 5);
    } else {
      batch.draw(tex, bounds.x, bounds.y, bounds.width, bounds.height);
    }       
  }
  
  private void checkTouch() {
    // While touching, every button under the pointer is tested and the last match in list order is
    // kept. On release only touched is cleared; touchBound keeps the old rectangle.
    if (Gdx.input.isTouched()) {
      for (int i=0; i<buttons.size; i++) {
        Rectangle button  = buttons.get(i);
        if (TouchTester.pointInRectangle(button, touchpoint)) {
          touchBound = button;
          touched = true;
        }
      }
    } else {
      touched = false;
    }
  }
  
}
