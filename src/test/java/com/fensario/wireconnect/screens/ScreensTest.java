/*
 * Checks screen flow and menu drawing against the mocked platform: the splash reaching the main
 * menu, batch colour after drawing, per-slot counts, the sound and music switches, the quit
 * dialog, level select paging and the back key. Each test works only through taps, render frames
 * and mocks of input, music, sounds, Gdx.app and the font.
 */
package com.fensario.wireconnect.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.fensario.wireconnect.GameTest;
import com.fensario.wireconnect.LevelSave;
import com.fensario.wireconnect.Profile;
import com.fensario.wireconnect.assets.Art;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import org.junit.Test;

public class ScreensTest extends GameTest {

    @Test
    public void theSplashLoadsTheAssetsAndFadesIntoTheMainMenuWithItsMusic() {
        // No step is taken first: the shared setup alone has run the splash through to the menu.
        assertTrue(game.getScreen() instanceof MainScreen);
        assertTrue(game.art.loaded);
        assertTrue(game.audio.loaded);
        verify(music).play();
    }

    @Test
    public void theHalfAlphaBackdropLeavesTheBatchColourWhole() {
        render();
        // Drawing the half-alpha backdrop must restore the batch colour to white, or later draws
        // would be dimmed.
        assertEquals(Color.WHITE, ((MainScreen) game.getScreen()).batch.getColor());
    }

    @Test
    public void theMainMenuCountsTicksAndStarsFromEachSlot() {
        LevelSave fill = game.getSaveManager(3).retrieveSave();
        fill.levels.get(1).rank = 2;
        fill.levels.get(100).rank = 1;
        // The static font is swapped for a spy before the screen is made and rendered, so its draw
        // calls can be verified.
        Art.font = spy(Art.font);
        game.setScreen(new MainScreen(game));
        render();

        // Slot 3 has one level at rank 2 and one at rank 1, and the menu draws 2/100 and 1/100 for
        // it at y 410; an empty slot shows 0/100.
        verify(Art.font).draw(any(Batch.class), eq("2/100"), eq(130f), eq(410f));
        verify(Art.font).draw(any(Batch.class), eq("1/100"), eq(290f), eq(410f));
        verify(Art.font).draw(any(Batch.class), eq("0/100"), eq(130f), eq(290f));
    }

    @Test
    public void theSoundAndMusicSwitchesTurnThemOffAndOn() {
        // Switching sound off plays no click; switching it back on plays one.
        tap(60, 760);
        assertFalse(Profile.soundEnabled);
        verify(sounds.get("click.ogg"), never()).play(anyFloat(), anyFloat(), anyFloat());
        tap(60, 760);
        assertTrue(Profile.soundEnabled);
        verify(sounds.get("click.ogg")).play(1f, 1f, 0f);

        // The playing track is held in a local so its stop is verified on that same mock.
        Music menu = music;
        tap(150, 760);
        assertFalse(Profile.musicEnabled);
        verify(menu).stop();
        tap(150, 760);
        assertTrue(Profile.musicEnabled);
        verify(music).play();
    }

    @Test
    public void theQuitDialogConfirmsOrCancels() {
        // Opens the quit dialog.
        tap(420, 760);
        // While it is open the menu beneath takes no taps.
        tap(240, 650);
        assertTrue(game.getScreen() instanceof MainScreen);
        // Confirm button: the app exits.
        tap(150, 390);
        verify(Gdx.app).exit();

        // The cancel button closes the dialog, so the next tap reaches the menu again.
        tap(330, 390);
        tap(240, 650);
        assertTrue(game.getScreen() instanceof LevelScreen);
    }

    @Test
    public void theLevelSelectSwipesToAPageOpensOnlyUnlockedLevelsAndGoesBack() {
        LevelSave block = game.getSaveManager(2).retrieveSave();
        // Slot 2 is unlocked up to level 21.
        block.levelUnlocked = 21;
        tap(240, 530);
        LevelScreen select = (LevelScreen) game.getScreen();
        select.fling(-2000, 0, 0);
        // Sixty frames let the swipe settle on the next page.
        for (int frame = 0; frame < 60; frame++) {
            render();
        }

        // After the swipe the second tile is past level 21 and still locked, so the screen stays.
        tap(185, 625);
        assertSame(select, game.getScreen());
        // The first tile is level 21, which opens and becomes the slot's last level.
        tap(75, 625);
        assertTrue(game.getScreen() instanceof GameScreen);
        assertEquals(21, block.lastLevel);

        // The corner button goes back one screen each tap.
        tap(420, 760);
        assertTrue(game.getScreen() instanceof LevelScreen);
        tap(420, 760);
        assertTrue(game.getScreen() instanceof MainScreen);
    }

    @Test
    public void aHeldBackKeyLeavesOnlyOneScreen() {
        tap(240, 650);
        tap(75, 625);
        assertTrue(game.getScreen() instanceof GameScreen);
        // Back stays held, but only the first frame sees it as just pressed, so only one screen is
        // left.
        when(input.isKeyPressed(Input.Keys.BACK)).thenReturn(true);
        when(input.isKeyJustPressed(Input.Keys.BACK)).thenReturn(true);
        render();
        when(input.isKeyJustPressed(Input.Keys.BACK)).thenReturn(false);
        render();
        render();
        assertTrue(game.getScreen() instanceof LevelScreen);

        // A fresh back press on level select returns to the main menu.
        when(input.isKeyJustPressed(Input.Keys.BACK)).thenReturn(true);
        render();
        when(input.isKeyJustPressed(Input.Keys.BACK)).thenReturn(false);
        render();
        // No quit dialog came up, so the menu still takes taps.
        tap(240, 650);
        assertTrue(game.getScreen() instanceof LevelScreen);
    }
}
