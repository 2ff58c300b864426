/*
 * Covers persistence and screen sizing: profile and slot data written on pause and read by a new
 * game, corrupt files replaced by defaults, and the virtual area chosen for a window size.
 * Viewport cases are traced both through the builder and through a screen camera unprojecting a
 * window corner.
 */
package com.fensario.wireconnect.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.fensario.wireconnect.GameTest;
import com.fensario.wireconnect.Profile;
import com.fensario.wireconnect.WireConnect;
import com.fensario.wireconnect.screens.BasicScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector3;
import org.junit.Test;

public class ServicesTest extends GameTest {

    @Test
    public void progressWrittenOnPauseIsReadAtTheNextStart() {
        game.getProfileManager().retrieveProfile().clues = 7;
        Profile.musicEnabled = false;
        game.getSaveManager(2).retrieveSave().levelUnlocked = 9;
        // Pausing the screen is what writes profile and saves to disk.
        game.getScreen().pause();
        // The slot file holds only Base64 characters, not plain JSON.
        assertTrue(new FileHandle(dir).child("data/saveB.json").readString().matches("^[A-Za-z0-9/+=]+$"));

        // Reset first, so the later false can only come from the file.
        Profile.musicEnabled = true;
        WireConnect again = new WireConnect();
        again.create();
        assertEquals(7, again.getProfileManager().retrieveProfile().clues);
        assertFalse(Profile.musicEnabled);
        assertEquals(9, again.getSaveManager(2).retrieveSave().levelUnlocked);
    }

    @Test
    public void unreadableProfileAndSaveFilesAreReplacedByFreshOnes() {
        FileHandle data = new FileHandle(dir).child("data");
        data.child("profile.json").writeString("not a profile", false);
        data.child("saveM.json").writeString("{levelUnlocked:", false);

        // Each bad file yields fresh defaults: 5 clues and level 1 unlocked.
        assertEquals(5, new ProfileManager().retrieveProfile().clues);
        assertEquals(1, new SaveManager(5).retrieveSave().levelUnlocked);
        // One error is logged per bad file.
        verify(Gdx.app, times(2)).error(anyString(), anyString(), any(Exception.class));
        // Reading again logs nothing more, so the defaults replaced the bad data.
        assertEquals(5, new ProfileManager().retrieveProfile().clues);
        assertEquals(1, new SaveManager(5).retrieveSave().levelUnlocked);
        verify(Gdx.app, times(2)).error(anyString(), anyString(), any(Exception.class));
    }

    @Test
    public void theAreaShownHoldsTheDesignAreaAndGrowsWithTheWindowUpToTheMost() {
        // Design area 480x800, growing up to 600x860.
        MultipleVirtualViewportBuilder builder = new MultipleVirtualViewportBuilder(480, 800, 600, 860);
        assertArea(480, 800, builder.getVirtualViewport(480, 800));
        assertArea(540, 800, builder.getVirtualViewport(540, 800));
        // A 1200x800 window would want 1200 wide, so the width stops at 600.
        assertArea(600, 800, builder.getVirtualViewport(1200, 800));
        // A tall window caps the height at 860.
        assertArea(480, 860, builder.getVirtualViewport(480, 1600));

        // The whole window maps onto the area: in a wide window the left edge is at x -60.
        when(Gdx.graphics.getWidth()).thenReturn(960);
        BasicScreen menu = (BasicScreen) game.getScreen();
        menu.resize(960, 800);
        Vector3 corner = menu.camera.unproject(new Vector3(0, 0, 0));
        // 960x800 needs width 960, capped at 600; centring the 480 design width leaves (600-480)/2
        // = 60 on each side, so x is -60.
        assertEquals(-60, corner.x, 0.01);
        // Window y 0 is the top edge, which maps to world y 800.
        assertEquals(800, corner.y, 0.01);
    }

    /**
     * Compares the area's size with a 0.01 tolerance.
     */
    private static void assertArea(float width, float height, VirtualViewport area) {
        assertEquals(width, area.getVirtualWidth(), 0.01);
        assertEquals(height, area.getVirtualHeight(), 0.01);
    }
}
