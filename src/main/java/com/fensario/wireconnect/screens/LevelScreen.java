/*
 * Level-select screen that lays out 100 level buttons over five 480-wide pages of a horizontally
 * scrolling panel, draws each one tinted by difficulty and page with tick, star and lock overlays,
 * and starts a GameScreen when an unlocked level is tapped. Each frame render updates the panel,
 * draws, then polls touch state through checkTouch, which records the held button so draw can show
 * it pressed. The gesture callbacks tap, pan and fling reuse the touchpoint that checkTouch
 * unprojected and move the panel. Button rectangles are kept in panel-local x, so every draw and
 * hit test adds panel.pos.x.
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
import com.badlogic.gdx.utils.Array;

public class LevelScreen extends BasicScreen implements GestureDetector.GestureListener {

	private static final int L = 110;
	private static final int S = 110;

	/**
	 * Number of the level button currently held, or 0 when nothing or an option button is held;
	 * draw compares it with each button's number to pick the pressed look.
	 */
	private int button = 0;
	private Array<LevelButton> levelButtons = new Array<LevelButton>();

	private boolean upgradePrompt = false;

	private Background bg;
	private int diff;

	private Panel panel;

	private Rectangle soundBounds;
	private Rectangle musicBounds;
	private Rectangle exitBounds;

	public LevelScreen(WireConnect game, int diff, int level) {
		super(game);
		this.diff = diff;

		bg = new Background(diff);

		save = game.getSaveManager(diff).retrieveSave();
		// difficulties 1 and 4 have every level unlocked
		if ((diff == 1 || diff == 4) && save.levelUnlocked < 100) {
			save.levelUnlocked = 100;
		}

		// The 2400 width equals five pages of 480, the page stride used in createLevelButtons.
		panel = new Panel(0, 0, 2400, 800, level, 100);

		// Taps, pans and flings arrive through this detector, while checkTouch reads Gdx.input
		// directly each frame.
		Gdx.input.setInputProcessor(new GestureDetector(this));

		// The option buttons join the inherited buttons list so checkTouch tests them; resize
		// later moves their y.
		soundBounds = new Rectangle(20, 720, 80, 80);
		buttons.add(soundBounds);
		musicBounds = new Rectangle(110, 720, 80, 80);
		buttons.add(musicBounds);
		exitBounds = new Rectangle(380, 720, 80, 80);
		buttons.add(exitBounds);

		createLevelButtons();

		music.play(MusicPlayer.MusicFile.MENU);
	}

	private void createLevelButtons() {
		for (int p = 0; p < 5; p++) {
			for (int b = 0; b < 20; b++) {
				// Example for level 27: p is 1 and b is 6, so the column is 2 and the row is 1.
				// That gives x = 2*110+30+480 = 730 and y = 580-110 = 470, in a 90x90 rectangle;
				// each page is four columns by five rows.
				int number = (p * 20) + b + 1;
				int c = b % 4;
				int r = b / 4;
				LevelButton levbut = new LevelButton(new Rectangle(c * L + 30 + p * 480, 580 - r * S, L - 20, L - 20), number);
				levelButtons.add(levbut);
			}
		}
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		panel.update(delta);

		draw();
		checkTouch();

		// The back key returns to the main screen.
		if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
			game.changeScreen(this, new MainScreen(game));
		}
	}

	private void draw() {
		bg.renderBG(camera, batch);

		batch.begin();

		// The copy keeps the original tint so it can be restored after each button; a reference to
		// the batch's own colour would change with every setColor.
		Color color = batch.getColor().cpy();
		drawOptionButtons();

		for (int i = 0; i < levelButtons.size; i++) {
			LevelButton lb = levelButtons.get(i);
			setColors(color, lb);

			// The held button is drawn 5 units smaller and inset by 2.5 on each side, so it looks
			// pressed in place.
			if (touched && button == lb.number) {
				batch.draw(Art.level, panel.pos.x + lb.r.x + 2.5f, lb.r.y + 2.5f, lb.r.width - 5, lb.r.height - 5);
			} else {
				batch.draw(Art.level, panel.pos.x + lb.r.x, lb.r.y, lb.r.width, lb.r.height);
			}
			batch.setColor(color);

			// The offset of 45 is half the 90-wide button, which centres the number.
			Art.number.draw(batch, lb.textNumber, panel.pos.x + lb.r.x + 45, lb.r.y + 65, 0, Align.center, false);

			// Levels are looked up by their number, 1 to 100. A rank above 0 adds a tick at 60%
			// alpha, rank 2 also adds a star, and levels above levelUnlocked get a lock.
			if (save.levels.get(lb.number).rank > 0) {
				batch.setColor(color.r, color.g, color.b, 0.6f);
				batch.draw(Art.tick, panel.pos.x + lb.r.x + 5, lb.r.y + 5, 80, 80);
				batch.setColor(color);
			}
			if (save.levels.get(lb.number).rank == 2) {
				batch.draw(Art.starSmall, panel.pos.x + lb.r.x + 55, lb.r.y + 55, 50, 50);
			}
			if (save.levelUnlocked < lb.number) {
				batch.draw(Art.lock, panel.pos.x + lb.r.x + 5, lb.r.y + 5, 80, 80);
			}
		}

		// Each label sits at 240 + 480*page, the centre of its page.
		Art.font.draw(batch, "5x5", panel.pos.x + 240, 130, 0, Align.center, false);
		Art.font.draw(batch, "6x6", panel.pos.x + 720, 130, 0, Align.center, false);
		Art.font.draw(batch, "7x7", panel.pos.x + 1200, 130, 0, Align.center, false);
		Art.font.draw(batch, "8x8", panel.pos.x + 1680, 130, 0, Align.center, false);
		Art.font.draw(batch, "9x9", panel.pos.x + 2160, 130, 0, Align.center, false);

		drawPanelNumbers();

		batch.end();
	}

	/**
	 * Picks the tint from the button's 20-level page; the ranges do not overlap, so at most one
	 * call applies. A diff outside 1 to 5 leaves the batch colour unchanged.
	 */
	private void setColors(Color color, LevelButton lb) {
		if (diff == 1) {
			if (lb.number < 21)
				batch.setColor(Color.GREEN);
			if (lb.number > 20 && lb.number < 41)
				batch.setColor(Color.RED);
			if (lb.number > 40 && lb.number < 61)
				batch.setColor(Color.BLUE);
			if (lb.number > 60 && lb.number < 81)
				batch.setColor(Color.YELLOW);
			if (lb.number > 80 && lb.number < 101)
				batch.setColor(Color.PURPLE);
		} else if (diff == 2) {
			if (lb.number < 21)
				batch.setColor(Color.BLUE);
			if (lb.number > 20 && lb.number < 41)
				batch.setColor(Color.YELLOW);
			if (lb.number > 40 && lb.number < 61)
				batch.setColor(Color.MAROON);
			if (lb.number > 60 && lb.number < 81)
				batch.setColor(Color.GREEN);
			if (lb.number > 80 && lb.number < 101)
				batch.setColor(Color.CYAN);
		} else if (diff == 3) {
			if (lb.number < 21)
				batch.setColor(Color.RED);
			if (lb.number > 20 && lb.number < 41)
				batch.setColor(Color.CYAN);
			if (lb.number > 40 && lb.number < 61)
				batch.setColor(Color.YELLOW);
			if (lb.number > 60 && lb.number < 81)
				batch.setColor(Color.MAGENTA);
			if (lb.number > 80 && lb.number < 101)
				batch.setColor(Colours.orange);
		} else if (diff == 4) {
			if (lb.number < 21)
				batch.setColor(Color.YELLOW);
			if (lb.number > 20 && lb.number < 41)
				batch.setColor(Color.MAROON);
			if (lb.number > 40 && lb.number < 61)
				batch.setColor(Color.GREEN);
			if (lb.number > 60 && lb.number < 81)
				batch.setColor(Color.PURPLE);
			if (lb.number > 80 && lb.number < 101)
				batch.setColor(Color.BLUE);
		} else if (diff == 5) {
			if (lb.number < 21)
				batch.setColor(Color.PURPLE);
			if (lb.number > 20 && lb.number < 41)
				batch.setColor(Color.GREEN);
			if (lb.number > 40 && lb.number < 61)
				batch.setColor(Color.RED);
			if (lb.number > 60 && lb.number < 81)
				batch.setColor(Color.BLUE);
			if (lb.number > 80 && lb.number < 101)
				batch.setColor(Color.YELLOW);
		}
	}

	private void drawOptionButtons() {
		if (Profile.soundEnabled)
			drawButton(Art.soundOn, soundBounds);
		else
			drawButton(Art.soundOff, soundBounds);
		if (Profile.musicEnabled)
			drawButton(Art.musicOn, musicBounds);
		else
			drawButton(Art.musicOff, musicBounds);
		drawButton(Art.back, exitBounds);
	}

	/**
	 * The current page gets a 25-unit dot and the others get 15-unit dots shifted by 5, so all
	 * centres line up: 177.5+12.5 and 182.5+7.5 both give 190 for the first dot.
	 */
	private void drawPanelNumbers() {
		for (int i = 0; i < 5; i++) {
			if (panel.number == i + 1) {
				batch.draw(Art.panelDot, 177.5f + i * 25, 680, 25, 25);
			} else {
				batch.draw(Art.panelDotSmall, 182.5f + i * 25, 685, 15, 15);
			}
		}
	}

	/**
	 * The option-button loop runs second, so an option button wins over a level button it
	 * overlaps. Releasing the touch clears all press state.
	 */
	private void checkTouch() {
		if (Gdx.input.isTouched()) {
			camera.unproject(touchpoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			float x = touchpoint.x;
			float y = touchpoint.y;

			for (int i = 0; i < levelButtons.size; i++) {
				LevelButton lb = levelButtons.get(i);
				Rectangle r = lb.r;
				// Strict comparisons exclude touches that land exactly on a button's edge.
				if (x > panel.pos.x + r.x && x < panel.pos.x + r.x + r.width && y > r.y && y < r.y + r.height) {
					button = lb.number;
					touchBound = null;
					touched = true;
				}
			}

			for (int i = 0; i < buttons.size; i++) {
				Rectangle but = buttons.get(i);
				if (TouchTester.pointInRectangle(but, touchpoint)) {
					touchBound = but;
					button = 0;
					touched = true;
				}
			}
		} else {
			touchBound = null;
			button = 0;
			touched = false;
		}
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);

		// vvy comes from the base screen's resize, which runs first.
		soundBounds.y = vvy + 320;
		musicBounds.y = vvy + 320;
		exitBounds.y = vvy + 320;

		music.play(MusicPlayer.MusicFile.MENU);
	}

	@Override
	public void dispose() {
		super.dispose();

		bg.dispose();
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		// Tests the touchpoint last unprojected by checkTouch rather than the x and y arguments.
		// The click only plays when sound is being switched on.
		if (TouchTester.pointInRectangle(soundBounds, touchpoint)) {
			if (Profile.soundEnabled)
				Profile.soundEnabled = false;
			else {
				Profile.soundEnabled = true;
				audio.play(Audio.SoundFile.CLICK, 1f, 1f);
			}
		}
		if (TouchTester.pointInRectangle(musicBounds, touchpoint)) {
			if (Profile.musicEnabled) {
				Profile.musicEnabled = false;
				music.stop();
			} else {
				Profile.musicEnabled = true;
				music.play(MusicPlayer.MusicFile.MENU);
			}
		}
		if (!upgradePrompt) {
			if (TouchTester.pointInRectangle(exitBounds, touchpoint)) {
				game.changeScreen(this, new MainScreen(game));
			}

			float tx = touchpoint.x;
			float ty = touchpoint.y;

			for (int i = 0; i < levelButtons.size; i++) {
				LevelButton lb = levelButtons.get(i);
				Rectangle r = lb.r;
				if (tx > panel.pos.x + r.x && tx < panel.pos.x + r.x + r.width && ty > r.y && ty < r.y + r.height) {
					// Taps on locked levels are ignored.
					if (save.levelUnlocked >= lb.number) {
						game.changeScreen(this, new GameScreen(game, diff, lb.number));
					}
				}
			}
		}
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		panel.move = true;
		// Velocity is scaled down by 50, so a 1000 px/s fling becomes 20, and the panel applies it
		// in update.
		panel.vel.x = velocityX / 50;
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		panel.move = true;
		// The panel moves at half the finger's horizontal delta; vertical movement is ignored.
		panel.pos.add(deltaX / 2, 0);
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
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
