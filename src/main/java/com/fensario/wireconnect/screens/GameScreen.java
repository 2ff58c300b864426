package com.fensario.wireconnect.screens;

import com.fensario.wireconnect.LevelData;
import com.fensario.wireconnect.Profile;
import com.fensario.wireconnect.WireConnect;
import com.fensario.wireconnect.assets.Art;
import com.fensario.wireconnect.assets.Audio;
import com.fensario.wireconnect.levels.Cable;
import com.fensario.wireconnect.levels.Level;
import com.fensario.wireconnect.levels.LevelRenderer;
import com.fensario.wireconnect.levels.Sector;
import com.fensario.wireconnect.services.Colours;
import com.fensario.wireconnect.services.LevelLoader;
import com.fensario.wireconnect.services.TextUtils;
import com.fensario.wireconnect.services.TouchTester;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;

/**
 * Plays one level: wires are drawn between their end points on the board, each stroke counting a
 * move, until every wire is connected; then the level is saved and a dialog offers the way on.
 */
public class GameScreen extends BasicScreen implements GestureDetector.GestureListener {

	/**
	 * diff 3 is the Fill The Grid mode that checkComplete tests for; levelNumber runs up to 100.
	 */
	private int diff;
	private int levelNumber;
	Level level;
	private LevelRenderer renderer;

	/**
	 * Counts strokes, not sectors: one for each touchDown that starts or carries on a wire.
	 */
	private int moves = 0;
	/**
	 * Stays 0 until the level is finished, then 1 for a tick or 2 for a star, the same scale as
	 * the saved rank.
	 */
	private int rank = 0;
	/**
	 * Once true, board touches are ignored and checkComplete no longer runs.
	 */
	private boolean complete = false;

	// The touch in board coordinates, and the sector the drag was last seen in.
	private Vector3 boardPoint = new Vector3();
	/**
	 * Reset on every touchDown, so the first pan of a stroke is acted on even in the sector where
	 * it began.
	 */
	private Sector dragSector;

	private Rectangle soundBounds;
	private Rectangle backBounds;
	private Rectangle restartBounds;
	private Rectangle clueBounds;
	private Rectangle menuBounds;
	private Rectangle replayBounds;
	private Rectangle nextBounds;

	public GameScreen(WireConnect game, int diff, int levelNumber) {
		super(game);
		this.diff = diff;
		this.levelNumber = levelNumber;

		level = new Level(new LevelLoader(diff, levelNumber).retrieveLevel().objects);
		renderer = new LevelRenderer(level);

		save = game.getSaveManager(diff).retrieveSave();
		// The level counts as last played as soon as its screen opens.
		save.lastLevel = levelNumber;

		// The detector passes touches to touchDown, tap and pan below.
		Gdx.input.setInputProcessor(new GestureDetector(this));

		// Bounds are in the 480x800 world; resize moves the y of the top row.
		soundBounds = new Rectangle(20, 720, 80, 80);
		buttons.add(soundBounds);
		backBounds = new Rectangle(380, 720, 80, 80);
		buttons.add(backBounds);
		restartBounds = new Rectangle(110, 40, 80, 80);
		buttons.add(restartBounds);
		clueBounds = new Rectangle(290, 40, 80, 80);
		buttons.add(clueBounds);
		// The finished dialog's buttons sit on its panel, over the board.
		menuBounds = new Rectangle(70, 250, 80, 80);
		buttons.add(menuBounds);
		replayBounds = new Rectangle(200, 250, 80, 80);
		buttons.add(replayBounds);
		nextBounds = new Rectangle(330, 250, 80, 80);
		buttons.add(nextBounds);
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		level.update();
		level.updateFlash();
		for (int i = 0; i < level.cables.size; i++) {
			Cable cable = level.cables.get(i);
			// The flag is cleared once its sound has played, so each connection sounds only once.
			if (cable.sound) {
				audio.play(Audio.SoundFile.CONNECT, 1f, 1f);
				cable.sound = false;
			}
		}
		if (!complete) {
			// Runs every frame until finished, so finish() runs at most once per screen.
			checkComplete();
		}

		renderer.render(delta);
		draw();

		// The menu music fades away while a level is played.
		music.fade();

		if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
			game.changeScreen(this, new LevelScreen(game, diff, levelNumber));
		}
	}

	/**
	 * Done when every wire is connected and, in Fill The Grid, no sector is left free; while free
	 * sectors remain there, they flash.
	 */
	private void checkComplete() {
		// Cleared every frame, so the flash stays on only while all wires are connected and free
		// sectors remain.
		level.flash = false;
		for (int i = 0; i < level.cables.size; i++) {
			if (!level.cables.get(i).connected) {
				return;
			}
		}
		if (diff == 3) {
			for (int i = 0; i < level.grid.size; i++) {
				if (!level.grid.get(i).used) {
					level.flash = true;
					return;
				}
			}
		}
		finish();
	}

	/**
	 * A star for no more moves than wires, else a tick; the slot keeps the best of each, the next
	 * level is unlocked, and every fifth level finished for the first time earns a clue.
	 */
	private void finish() {
		complete = true;
		// For example, 4 wires laid in 4 moves earn a star, and in 5 moves a tick.
		rank = moves <= level.cables.size ? 2 : 1;

		LevelData data = save.levels.get(levelNumber);
		// A saved rank of 0 means the level was never finished. The fifth first-time finish takes
		// newClue to 5, resets it to 0 and adds one clue.
		if (data.rank == 0) {
			profile.newClue++;
			if (profile.newClue >= 5) {
				profile.newClue = 0;
				profile.clues++;
			}
		}
		if (rank > data.rank) {
			data.rank = rank;
		}
		// A saved 0 means no record yet; otherwise only a lower count replaces it.
		if (data.moves == 0 || moves < data.moves) {
			data.moves = moves;
		}
		// Level 100 is the last, and levelUnlocked only ever grows.
		if (levelNumber < 100 && save.levelUnlocked <= levelNumber) {
			save.levelUnlocked = levelNumber + 1;
		}
		game.getSaveManager(diff).persist();
		game.getProfileManager().persist();
	}

	private void draw() {
		batch.begin();

		if (Profile.soundEnabled)
			drawButton(Art.soundOn, soundBounds);
		else
			drawButton(Art.soundOff, soundBounds);
		drawButton(Art.back, backBounds);
		drawButton(Art.restart, restartBounds);
		drawButton(Art.clue, clueBounds);

		// Placed 60 above the sound button, so the title follows the top row when resize moves it.
		Art.bigfont.draw(batch, "Level " + levelNumber, 240, soundBounds.y + 60, 0, Align.center, false);
		Art.font.draw(batch, "Moves " + TextUtils.numberStyle(moves), 240, 690, 0, Align.center, false);
		Art.font.draw(batch, TextUtils.numberStyle(profile.clues), clueBounds.x + 90, clueBounds.y + 55, 0, Align.left, false);

		if (complete) {
			drawComplete();
		}

		batch.end();
	}

	private void drawComplete() {
		// The board is dimmed under the dialog.
		Color color = batch.getColor().cpy();
		batch.setColor(color.r, color.g, color.b, 0.7f);
		// The dark quad reaches past the 480x800 world, so it still covers the board when the
		// visible area grows.
		batch.draw(Art.black, -60, -30, 600, 860);
		batch.setColor(color);

		batch.draw(Art.light, 140, 470, 200, 200);
		if (rank == 2)
			batch.draw(Art.star, 160, 490, 160, 160);
		else
			batch.draw(Art.tick, 160, 490, 160, 160);

		batch.setColor(Colours.orange);
		batch.draw(Art.big, 40, 220, 400, 250);
		batch.setColor(color);
		Art.bigfont.draw(batch, "Moves " + TextUtils.numberStyle(moves), 240, 430, 0, Align.center, false);
		drawButton(Art.menu, menuBounds);
		drawButton(Art.restart, replayBounds);
		// There is no next button on level 100, and tap checks the same limit.
		if (levelNumber < 100)
			drawButton(Art.resume, nextBounds);
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		renderer.resize(width, height);

		// The top row is pinned to the top of the visible area, as on the other screens.
		soundBounds.y = vvy + 320;
		backBounds.y = vvy + 320;
	}

	@Override
	public void dispose() {
		super.dispose();
		renderer.dispose();
	}

	/**
	 * Wires are found by colour, so each colour stands for one wire. Null when no wire is current.
	 */
	private Cable currentCable() {
		for (int i = 0; i < level.cables.size; i++) {
			if (level.cables.get(i).color == level.currentColor) {
				return level.cables.get(i);
			}
		}
		return null;
	}

	// The sector holding a point in board coordinates, or null off the board.
	private Sector sectorAt(float x, float y) {
		for (int i = 0; i < level.grid.size; i++) {
			if (level.grid.get(i).r.contains(x, y)) {
				return level.grid.get(i);
			}
		}
		return null;
	}

	// Frees the sector under one point of a wire through the level's remove queue.
	private void release(Cable cable, Vector2 point) {
		level.removePoints.add(point);
		level.removeColor = cable.color;
		level.remove = true;
		level.removePoints();
	}

	private void clearLine(Cable cable) {
		for (int i = 0; i < cable.line.size; i++) {
			release(cable, cable.line.get(i));
		}
		// The points are released before the line is cleared, since release works on each point of
		// it.
		cable.line.clear();
		cable.connected = false;
	}

	// A wire may go into a free sector, or finish on its own other end point.
	private boolean canEnter(Cable cable, Sector sect) {
		if (sect.connectPoint) {
			// The wire's own starting end is marked used on touchDown, so only its other, free end
			// can be entered.
			return !sect.used && sect.color == cable.color;
		}
		return !sect.used;
	}

	private void enter(Cable cable, Sector sect) {
		cable.line.add(sect.pos);
		sect.used = true;
		sect.color = cable.color;
		// Reaching an end point finishes the wire; no later drag in this frame may go on.
		if (sect.connectPoint) {
			// keep stops pan from extending the wire until the next touchDown on an end point
			// clears it.
			level.keep = true;
		}
	}

	// The first wire across a cross takes its plain slot, a second one its cross slot.
	private void cross(Cable cable, Sector sect) {
		if (sect.used) {
			sect.crossUsed = true;
			sect.crossColor = cable.color;
		} else {
			sect.used = true;
			sect.color = cable.color;
		}
		cable.line.add(sect.pos);
	}

	/**
	 * Lays the first unfinished wire along its solution, clearing other wires in its way first.
	 */
	private void useClue() {
		// With no clues left, the clue button does nothing.
		if (profile.clues <= 0) {
			return;
		}
		for (int i = 0; i < level.cables.size; i++) {
			Cable cable = level.cables.get(i);
			if (!cable.connected) {
				// The wire's partial line is freed first, so its solution is laid onto released
				// sectors.
				clearLine(cable);
				for (int p = 0; p < cable.completeLine.size; p++) {
					// Solution points are sector centres, which LevelsTest checks, so a sector is
					// always found here.
					Sector sect = sectorAt(cable.completeLine.get(p).x, cable.completeLine.get(p).y);
					if (sect.type == Sector.CROSS) {
						// A wire already across it passes the other way, so both keep their slot.
						cross(cable, sect);
					} else {
						for (int w = 0; w < level.cables.size; w++) {
							Cable other = level.cables.get(w);
							// Another wire in the way is cleared along its whole length, not just
							// in this sector.
							if (other != cable && sect.used && sect.color == other.color) {
								clearLine(other);
							}
						}
						enter(cable, sect);
					}
				}
				// Marked so that touchDown will not restart a wire laid by a clue.
				cable.clue = true;
				profile.clues--;
				// Saved at once, so a spent clue stays spent even if the level is left unfinished.
				game.getProfileManager().persist();
				return;
			}
		}
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		if (complete) {
			return false;
		}
		// A new stroke may act at once, even in the sector the last drag ended in.
		dragSector = null;
		renderer.camera.unproject(boardPoint.set(x, y, 0));
		Sector sect = sectorAt(boardPoint.x, boardPoint.y);

		// On an end point the wire starts again from there, unless a clue laid it.
		if (sect != null && sect.connectPoint) {
			for (int i = 0; i < level.cables.size; i++) {
				Cable cable = level.cables.get(i);
				if (!cable.clue && (cable.startp.equals(sect.pos) || cable.endp.equals(sect.pos))) {
					level.currentColor = cable.color;
					clearLine(cable);
					cable.line.add(sect.pos);
					sect.used = true;
					// Lets pan extend the wire again after an end point stopped it.
					level.keep = false;
					// Starting a wire again from an end point costs a move.
					moves++;
					return false;
				}
			}
		}

		// Near the end of the unfinished current wire the stroke goes on with it.
		Cable cable = currentCable();
		// This only counts the move; pan does the drawing.
		if (cable != null && cable.line.size > 0 && !cable.connected && level.endBounds.contains(boardPoint.x, boardPoint.y)) {
			moves++;
		}
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		// tap tests the touchpoint saved in render, as on the other screens.
		if (TouchTester.pointInRectangle(soundBounds, touchpoint)) {
			if (Profile.soundEnabled)
				Profile.soundEnabled = false;
			else {
				Profile.soundEnabled = true;
				// The click plays only when sound is switched on, since play() is silent while it
				// is off.
				audio.play(Audio.SoundFile.CLICK, 1f, 1f);
			}
		}
		// Back is checked first, so it wins over any button under the same point.
		if (TouchTester.pointInRectangle(backBounds, touchpoint)) {
			game.changeScreen(this, new LevelScreen(game, diff, levelNumber));
		} else if (complete) {
			if (TouchTester.pointInRectangle(menuBounds, touchpoint)) {
				game.changeScreen(this, new LevelScreen(game, diff, levelNumber));
			}
			if (TouchTester.pointInRectangle(replayBounds, touchpoint)) {
				game.changeScreen(this, new GameScreen(game, diff, levelNumber));
			}
			if (levelNumber < 100 && TouchTester.pointInRectangle(nextBounds, touchpoint)) {
				game.changeScreen(this, new GameScreen(game, diff, levelNumber + 1));
			}
		} else {
			if (TouchTester.pointInRectangle(restartBounds, touchpoint)) {
				game.changeScreen(this, new GameScreen(game, diff, levelNumber));
			}
			if (TouchTester.pointInRectangle(clueBounds, touchpoint)) {
				useClue();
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
		return false;
	}

	/**
	 * Dragging moves the current wire one sector at a time: into the sector one step up, down,
	 * left or right of its last point, straight over a cross to the sector beyond, or back onto
	 * the previous point to take the last one off.
	 */
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		Cable cable = currentCable();
		// keep is set once the wire reaches an end point, and an empty line means no wire has been
		// started.
		if (complete || level.keep || cable == null || cable.line.size == 0) {
			return false;
		}
		renderer.camera.unproject(boardPoint.set(x, y, 0));
		Sector sect = sectorAt(boardPoint.x, boardPoint.y);
		// Each sector is acted on once as the finger enters it.
		if (sect == null || sect == dragSector) {
			return false;
		}
		dragSector = sect;

		Vector2 last = cable.line.peek();
		// Compared by reference: the line holds the sectors' own pos vectors, so this is the
		// sector before the last.
		if (cable.line.size > 1 && sect.pos == cable.line.get(cable.line.size - 2)) {
			release(cable, cable.line.pop());
		} else if (last.dst(sect.pos) < sect.size * 1.1f) {
			if (sect.type != Sector.CROSS) {
				if (canEnter(cable, sect)) {
					enter(cable, sect);
				}
			} else {
				// The last point is mirrored through the cross: last (60,310) and cross (150,310)
				// give beyond (240,310).
				Sector beyond = sectorAt(2 * sect.pos.x - last.x, 2 * sect.pos.y - last.y);
				// The far side may not be another cross, and a cross with both slots taken is
				// full.
				if (beyond != null && beyond.type != Sector.CROSS && canEnter(cable, beyond) && !(sect.used && sect.crossUsed)) {
					cross(cable, sect);
					// The cross goes before the sector beyond it, so the line keeps the order of
					// the path.
					enter(cable, beyond);
				}
			}
		}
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
