/*
 * Shows the main menu: five coloured mode buttons, each with its completed and starred counts,
 * plus sound, music and quit buttons. The constructor reads progress once from save managers 1 to
 * 5, fixes the button rectangles and routes gestures to this screen. Each frame draws the
 * background, the buttons and, while the exit flag is set, the quit dialog on top. The same flag
 * switches tap so that only the dialog's two buttons respond, and the Back key or the quit button
 * sets it.
 */
package com.fensario.wireconnect.screens;

import com.fensario.wireconnect.Profile;
import com.fensario.wireconnect.WireConnect;
import com.fensario.wireconnect.assets.Art;
import com.fensario.wireconnect.assets.Audio;
import com.fensario.wireconnect.assets.MusicPlayer;
import com.fensario.wireconnect.services.Colours;
import com.fensario.wireconnect.services.TouchTester;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;

/**
 * Main menu screen
 */
public class MainScreen extends BasicScreen implements GestureDetector.GestureListener {

	/**
	 * Shared by drawing and tap handling; while true the menu buttons are drawn but ignore taps.
	 */
	private boolean exit = false;

	private Rectangle soundBounds, musicBounds, exitBounds;
	private Rectangle levelBounds, blockBounds, fillBounds, crossBounds, mixedBounds;
	private Rectangle confirmBounds, cancelBounds;

	/**
	 * Last level reached in each mode, passed to LevelScreen so the selector starts there.
	 */
	private int easyLevel, blockLevel, fillLevel, crossLevel, mixedLevel;
	/**
	 * Count of levels in each mode with any rank (ticks) and with rank 2 (stars); only
	 * checkProgress adds to them.
	 */
	private int easyTicks, easyStars, blockTicks, blockStars, fillTicks, fillStars, crossTicks, crossStars, mixedTicks, mixedStars;
    private Background bg;

	public MainScreen(WireConnect game) {
        super(game);

		// Check level Progress
        checkProgress();

		// Makes this screen the gesture listener, so taps reach the tap method below.
		Gdx.input.setInputProcessor(new GestureDetector(this));

		bg = new Background(0);

		soundBounds = new Rectangle(20, 720, 80, 80);
	       buttons.add(soundBounds);
		musicBounds = new Rectangle(110, 720, 80, 80);
	     buttons.add(musicBounds);
		exitBounds = new Rectangle(380, 720, 80, 80);
	     buttons.add(exitBounds);
		// The five mode buttons are 360 by 120 and stacked at 120 steps from y 590 down to 110,
		// edge to edge with no gap.
		levelBounds = new Rectangle(60, 590, 360, 120);
	     buttons.add(levelBounds);
		blockBounds = new Rectangle(60, 470, 360, 120);
	     buttons.add(blockBounds);
		fillBounds = new Rectangle(60, 350, 360, 120);
	     buttons.add(fillBounds);
		crossBounds = new Rectangle(60, 230, 360, 120);
	     buttons.add(crossBounds);
		mixedBounds = new Rectangle(60, 110, 360, 120);
	     buttons.add(mixedBounds);
		// The dialog buttons lie inside the fill button's area, but tap tests them only while the
		// exit flag is set, and in that case it tests no mode button.
		confirmBounds = new Rectangle(110, 350, 80, 80);
	     buttons.add(confirmBounds);
		cancelBounds = new Rectangle(290, 350, 80, 80);
	     buttons.add(cancelBounds);
	}

	// Check level Progress (rank > 0 is a tick, rank 2 is a star)
	private void checkProgress() {
		// Slots 1 to 5 follow the button order from top to bottom, and the same numbers go to
		// LevelScreen in tap.
		save = game.getSaveManager(1).retrieveSave();
			easyLevel = save.lastLevel;
			// Levels are keyed 1 to 100, hence i + 1. A rank-2 level passes both tests, so stars
			// never exceed ticks; for ranks 1, 2 and 0 the counts come out as 2 ticks and 1 star.
			for (int i = 0; i < 100; i++) {
				if (save.levels.get(i + 1).rank > 0) {
					easyTicks++;
				}
				if (save.levels.get(i + 1).rank == 2) {
					easyStars++;
				}
			}
		save = game.getSaveManager(2).retrieveSave();
			blockLevel = save.lastLevel;
			for (int i = 0; i < 100; i++) {
				if (save.levels.get(i + 1).rank > 0) {
					blockTicks++;
				}
				if (save.levels.get(i + 1).rank == 2) {
					blockStars++;
				}
			}
		save = game.getSaveManager(3).retrieveSave();
			fillLevel = save.lastLevel;
			for (int i = 0; i < 100; i++) {
				if (save.levels.get(i + 1).rank > 0) {
					fillTicks++;
				}
				if (save.levels.get(i + 1).rank == 2) {
					fillStars++;
				}
			}
		save = game.getSaveManager(4).retrieveSave();
			crossLevel = save.lastLevel;
			for (int i = 0; i < 100; i++) {
				if (save.levels.get(i + 1).rank > 0) {
					crossTicks++;
				}
				if (save.levels.get(i + 1).rank == 2) {
					crossStars++;
				}
			}
		save = game.getSaveManager(5).retrieveSave();
			mixedLevel = save.lastLevel;
			for (int i = 0; i < 100; i++) {
				if (save.levels.get(i + 1).rank > 0) {
					mixedTicks++;
				}
				if (save.levels.get(i + 1).rank == 2) {
					mixedStars++;
				}
			}
	}

	@Override
	public void render(float delta) {
		// The base class runs first, then the menu is drawn.
		super.render(delta);
		draw();
		
		// Back key opens the quit dialog
		if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
			// Only the frame the key goes down counts, so a key still held from the screen before
			// opens no dialog.
			exit = true;
		}
	}

	// Draw
	private void draw() {
		// Background
		bg.renderBG(camera, batch);
		batch.begin();
		drawMainButtons();
		drawOptionButtons();
		// Drawn last in the batch so the dialog covers the buttons beneath it.
		if (exit) drawExitButtons();
		batch.end();
	}

	// Draw Main Buttons
	private void drawMainButtons() {
		// A copy is taken because libGDX batches hand back their own colour object, which setColor
		// overwrites; restoring the copy keeps labels and icons from taking the button's tint.
		Color color = batch.getColor().cpy();
		
		// Easy
		batch.setColor(Color.GREEN);
		drawButton(Art.levelLong,levelBounds);
		batch.setColor(color);
		// Title sits 20 units below the button's top edge; the tick and star icons and their
		// counts share a row 20 to 70 units above its bottom edge.
		Art.font.draw(batch, "Standard Levels", levelBounds.x+25, levelBounds.y+levelBounds.height-20, 0, Align.left, false);
		batch.draw(Art.tick,levelBounds.x + 20, levelBounds.y + 20, 50, 50);
		Art.font.draw(batch, easyTicks + "/100", levelBounds.x + 70, levelBounds.y + 60);
		batch.draw(Art.starSmall,levelBounds.x + 180, levelBounds.y + 20, 50, 50);
		Art.font.draw(batch, easyStars + "/100", levelBounds.x + 230, levelBounds.y + 60);
		// Blocked
		batch.setColor(Color.BLUE);
		drawButton(Art.levelLong,blockBounds);
		batch.setColor(color);
		Art.font.draw(batch, "Blocked Grid Levels", blockBounds.x+25, blockBounds.y+blockBounds.height-20, 0, Align.left, false);
		batch.draw(Art.tick,blockBounds.x + 20, blockBounds.y + 20, 50, 50);
		Art.font.draw(batch, blockTicks + "/100", blockBounds.x + 70, blockBounds.y + 60);
		batch.draw(Art.starSmall,blockBounds.x + 180, blockBounds.y + 20, 50, 50);
		Art.font.draw(batch, blockStars + "/100", blockBounds.x + 230, blockBounds.y + 60);
		// Fill
		batch.setColor(Color.RED);
		drawButton(Art.levelLong,fillBounds);
		batch.setColor(color);
		Art.font.draw(batch, "Fill The Grid Levels", fillBounds.x+25, fillBounds.y+fillBounds.height-20, 0, Align.left, false);
		batch.draw(Art.tick, fillBounds.x + 20, fillBounds.y + 20, 50, 50);
		Art.font.draw(batch, fillTicks + "/100", fillBounds.x + 70, fillBounds.y + 60);
		batch.draw(Art.starSmall, fillBounds.x + 180, fillBounds.y + 20, 50, 50);
		Art.font.draw(batch, fillStars + "/100", fillBounds.x + 230, fillBounds.y + 60);
		// Cross
		batch.setColor(Color.YELLOW);
		drawButton(Art.levelLong,crossBounds);
		batch.setColor(color);
		Art.font.draw(batch, "Crossed Wire Levels", crossBounds.x+25, crossBounds.y+crossBounds.height-20, 0, Align.left, false);
		batch.draw(Art.tick, crossBounds.x + 20, crossBounds.y + 20, 50, 50);
		Art.font.draw(batch, crossTicks + "/100", crossBounds.x + 70, crossBounds.y + 60);
		batch.draw(Art.starSmall, crossBounds.x + 180, crossBounds.y + 20, 50, 50);
		Art.font.draw(batch, crossStars + "/100", crossBounds.x + 230, crossBounds.y + 60);
		// Mixed
		batch.setColor(Color.PURPLE);
		drawButton(Art.levelLong,mixedBounds);
		batch.setColor(color);
		Art.font.draw(batch, "Mixed Up Levels", mixedBounds.x+25, mixedBounds.y+mixedBounds.height-20, 0, Align.left, false);
		batch.draw(Art.tick, mixedBounds.x + 20, mixedBounds.y + 20, 50, 50);
		Art.font.draw(batch, mixedTicks + "/100", mixedBounds.x + 70, mixedBounds.y + 60);
		batch.draw(Art.starSmall, mixedBounds.x + 180, mixedBounds.y + 20, 50, 50);
		Art.font.draw(batch, mixedStars + "/100", mixedBounds.x + 230, mixedBounds.y + 60);
	}

	// Draw Option Buttons
	private void drawOptionButtons() {
		// Mute Button
		if (Profile.soundEnabled) drawButton(Art.soundOn,soundBounds); else drawButton(Art.soundOff,soundBounds);
		// Music Button
		if (Profile.musicEnabled) drawButton(Art.musicOn,musicBounds); else drawButton(Art.musicOff,musicBounds);
		// Exit Button
		drawButton(Art.quit,exitBounds);
	}

	// Draw Exit Buttons
	private void drawExitButtons() {
		Color color = batch.getColor().cpy();
		// Only the dialog panel is tinted orange; the colour is restored before the text and
		// buttons.
		batch.setColor(Colours.orange);
		batch.draw(Art.big, 40, 300, 400, 250);
		batch.setColor(color);
		// With a width of 0 and centre alignment, each line is centred on x 240, the middle of the
		// 400-wide panel starting at x 40.
		Art.font.draw(batch, "Are you sure you\nwant to quit?", 240, 520, 0, Align.center, false);
		drawButton(Art.confirm,confirmBounds);
		// Cancel Button
		drawButton(Art.quit,cancelBounds);
	}

	// Resize window
	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
        // After the base resize, the top row is moved to vvy + 320 so it follows the changed view;
        // the other buttons keep their y.
        soundBounds.y = vvy+320;
		musicBounds.y = vvy+320;
		exitBounds.y = vvy+320;
		// Menu music is started on every resize.
		music.play(MusicPlayer.MusicFile.MENU);
	}

	// Dispose
	@Override
	public void dispose() {
		super.dispose();
		bg.dispose();
	}

	//----------------------
	// Detect Touch Gesture
	//----------------------
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		// Taps are handled in tap, so touchDown does nothing.
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		// The hit tests use the shared touchpoint rather than the x and y arguments.
		if (exit) {
			if (TouchTester.pointInRectangle(confirmBounds, touchpoint)) Gdx.app.exit();
			if (TouchTester.pointInRectangle(cancelBounds, touchpoint)) exit = false;
		} else {
			if (TouchTester.pointInRectangle(soundBounds, touchpoint)) {
				// The click plays only when sound is turned on, after the flag is set.
				if (Profile.soundEnabled) Profile.soundEnabled = false;
				else {
					Profile.soundEnabled = true;
					audio.play(Audio.SoundFile.CLICK, 1, 1);
				}
			}
			if (TouchTester.pointInRectangle(musicBounds, touchpoint)) {
				if (Profile.musicEnabled) {
					Profile.musicEnabled = false;
					// Turning music off stops the current track, and turning it back on restarts
					// the menu track.
					music.stop();
				} else {
					Profile.musicEnabled = true;
					music.play(MusicPlayer.MusicFile.MENU);
				}
			}
			// Only sets the flag; the dialog appears on the next frame's draw.
			if (TouchTester.pointInRectangle(exitBounds, touchpoint)) exit = true;

			if (TouchTester.pointInRectangle(levelBounds, touchpoint)) {
				// Each mode button swaps this screen for a LevelScreen with its mode number and
				// that mode's last level.
				game.changeScreen(this, new LevelScreen(game, 1, easyLevel));
			}
			if (TouchTester.pointInRectangle(blockBounds, touchpoint)) {
				game.changeScreen(this, new LevelScreen(game, 2, blockLevel));
			}
			if (TouchTester.pointInRectangle(fillBounds, touchpoint)) {
				game.changeScreen(this, new LevelScreen(game, 3, fillLevel));
			}
			if (TouchTester.pointInRectangle(crossBounds, touchpoint)) {
				game.changeScreen(this, new LevelScreen(game, 4, crossLevel));
			}
			if (TouchTester.pointInRectangle(mixedBounds, touchpoint)) {
				game.changeScreen(this, new LevelScreen(game, 5, mixedLevel));
			}	
		}
		// Returns false after every tap, handled or not.
		return false;
	}
	/**
	 * The remaining gesture callbacks take no action and return false, leaving those gestures
	 * unhandled.
	 */
	@Override
	public boolean longPress(float x, float y) {
		return false;
	}
	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}
	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}
	@Override
	public boolean zoom (float initialDistance, float distance) {
		return false;
	}
	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public void pinchStop() {
	}
}
