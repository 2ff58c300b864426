package com.fensario.wireconnect.screens;

import com.fensario.wireconnect.WireConnect;
import com.fensario.wireconnect.assets.Art;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;

/*
 * SPLASH SCREEN
 */
public class SplashScreen extends BasicScreen {
		
	// Splash variance
	private float alpha = 0;
	private float time = 0;
	
	public SplashScreen(WireConnect game) {
		super(game);
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		// Clear Screen
		Gdx.gl.glClearColor(0f,0f,0f,1f);
		// The screen is cleared every frame because the faded image does not cover the whole
		// screen.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// Load assets
		if(!game.art.loaded) {
			// Art and audio are loaded on separate frames, and the fade waits until both are done.
			game.art.load();
		} else if(!game.audio.loaded) {
			game.audio.load();
		} else {
			
			// Perform displays
			setAlpha(delta);
		}
		
		// Draw
		batch.begin();	
		Color color = batch.getColor();
		// This sets alpha on the batch tint, so it affects everything the batch draws afterwards.
		color.a = alpha;
		batch.setColor(color);
		batch.draw(Art.splashImage, -60, -50, 600, 900);
		batch.end();

	}

	// Loop through splash screen
	private void setAlpha(float delta) {
		// Fade in screen
		if (time == 0) {
			// time stays at exactly 0 until the fade-in completes, so it doubles as the phase
			// flag. The fade takes about one second.
			alpha += delta;
			if (alpha >= 1) { 
				alpha = 1;
				// Start timer
				time += delta;
			}
		} else {
			// Hold for a second
			time += delta;
			// Fade out and move to the main screen
			if (time > 1) {
				alpha -= delta;
				// setScreen is called on every frame where alpha is at or below 0. Each call
				// builds a new MainScreen if this render runs again.
				if (alpha <= 0) {
					// A negative alpha would pack into a nearly opaque tint for the last frame.
					alpha = 0;
					game.setScreen(new MainScreen(game));
				}
			}
		}
	}
}
