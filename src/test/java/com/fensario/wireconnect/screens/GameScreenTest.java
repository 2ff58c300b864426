/*
 * Drives GameScreen through the shared test game with taps and strokes over grid cells, then
 * checks the resulting Level state, the saved slot, the profile and the sounds played. Strokes are
 * given as column,row pairs. The helpers below always read from whatever screen is current, so a
 * test that navigates away must not call them afterwards. The tests cover line drawing, blocking,
 * dragging back, crosses, clues, fill-the-grid levels and how a finish is saved and ranked.
 */
package com.fensario.wireconnect.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import com.fensario.wireconnect.GameTest;
import com.fensario.wireconnect.LevelSave;
import com.fensario.wireconnect.Profile;
import com.fensario.wireconnect.levels.Cable;
import com.fensario.wireconnect.levels.Level;
import com.fensario.wireconnect.levels.Sector;
import com.fensario.wireconnect.services.ProfileManager;
import com.fensario.wireconnect.services.SaveManager;
import org.junit.Test;

public class GameScreenTest extends GameTest {

    /**
     * Opens a level directly by difficulty and number, skipping the menus.
     */
    private void play(int diff, int number) {
        game.setScreen(new GameScreen(game, diff, number));
    }

    private Level level() {
        // The cast throws if the current screen is not a GameScreen, e.g. after a tap has left the
        // level.
        return ((GameScreen) game.getScreen()).level;
    }

    private Cable cable(int index) {
        return level().cables.get(index);
    }

    private Sector sector(int column, int row) {
        // Linear search over the grid, matching the pixel position given by x and y for the cell.
        for (Sector sect : level().grid) {
            if (sect.pos.x == x(column) && sect.pos.y == y(row)) {
                return sect;
            }
        }
        // A cell with no sector fails the test here instead of handing back null.
        throw new AssertionError();
    }

    @Test
    public void aWireDrawnFromTheMenuToItsOtherEndConnects() {
        // The first tap opens level select from the main menu; the second opens the first tile.
        tap(240, 650);
        tap(75, 625);
        // Five cells straight down column 0 give one point per cell, hence a line of 5.
        stroke(0, 0, 0, 1, 0, 2, 0, 3, 0, 4);

        Cable red = cable(0);
        assertTrue(red.connected);
        assertEquals(5, red.line.size);
        assertSame(red.color, sector(0, 2).color);
        // Volume 1, pitch 1 and pan 0 on the connect sound.
        verify(sounds.get("connect.ogg")).play(1f, 1f, 0f);
    }

    @Test
    public void finishingSavesTheBestRankAndMovesAndUnlocksTheNext() {
        play(1, 1);
        // Four strokes for four wires, so the saved move count is 4.
        stroke(0, 0, 0, 1, 0, 2, 0, 3, 0, 4);
        stroke(1, 0, 2, 0, 3, 0, 4, 0);
        stroke(1, 4, 2, 4, 3, 4, 4, 4, 4, 3);
        stroke(1, 1, 1, 2, 1, 3, 2, 3);

        // Read through a fresh SaveManager for slot 1, so the finish must reach what it reads.
        LevelSave saved = new SaveManager(1).retrieveSave();
        assertEquals(2, saved.levels.get(1).rank);
        assertEquals(4, saved.levels.get(1).moves);
        assertEquals(2, saved.levelUnlocked);
        assertEquals(1, new ProfileManager().retrieveProfile().newClue);

        // Played again in more moves than wires: a tick this time, and the saved best stays.
        tap(240, 290);
        // An abandoned short stroke still counts, making 5 moves for 4 wires.
        stroke(0, 0, 0, 1);
        stroke(0, 0, 0, 1, 0, 2, 0, 3, 0, 4);
        stroke(1, 0, 2, 0, 3, 0, 4, 0);
        stroke(1, 4, 2, 4, 3, 4, 4, 4, 4, 3);
        stroke(1, 1, 1, 2, 1, 3, 2, 3);
        saved = new SaveManager(1).retrieveSave();
        assertEquals(2, saved.levels.get(1).rank);
        assertEquals(4, saved.levels.get(1).moves);
        // Replaying a finished level leaves newClue unchanged.
        assertEquals(1, new ProfileManager().retrieveProfile().newClue);

        // Going on to the next level records level 2 as the slot's last level.
        tap(370, 290);
        assertEquals(2, game.getSaveManager(1).retrieveSave().lastLevel);
    }

    @Test
    public void aClueLaysTheFirstUnfinishedWireAndIsSpent() {
        Profile profile = game.getProfileManager().retrieveProfile();
        profile.clues = 1;
        // With newClue at 4, finishing this level makes the fifth counted finish, which the end of
        // the test checks.
        profile.newClue = 4;
        play(4, 1);
        stroke(0, 2, 1, 2, 2, 2, 3, 2, 4, 2);
        // A partial line onto (2,1), a sector the green wire takes once the clue lays it.
        stroke(1, 1, 2, 1);

        // The clue button.
        tap(330, 80);
        Cable green = cable(1);
        assertTrue(green.clue);
        // After the clue, cable 2 holds no points.
        assertEquals(0, cable(2).line.size);
        assertSame(green.color, sector(2, 1).color);
        assertSame(green.color, sector(2, 2).crossColor);
        assertEquals(0, new ProfileManager().retrieveProfile().clues);
        // Connection is checked only after a frame is rendered.
        render();
        assertTrue(green.connected);

        // A clue-laid wire can't be started again, and with no clues left the button does nothing.
        stroke(2, 0, 3, 0);
        // The clue-laid wire keeps its 5 points despite a stroke from its end.
        assertEquals(5, green.line.size);
        tap(330, 80);
        assertFalse(cable(2).clue);

        // The fifth level finished for the first time earns a clue.
        stroke(0, 0, 0, 1, 1, 1);
        stroke(4, 4, 3, 4, 3, 3);
        assertEquals(1, profile.clues);
        assertEquals(0, profile.newClue);
    }

    @Test
    public void draggingBackTakesOffTheLastPointAndFreesItsSector() {
        play(1, 1);
        // Down to row 2 and back to row 1 drops the (0,2) point, leaving (0,0),(0,1).
        stroke(0, 0, 0, 1, 0, 2, 0, 1);

        assertEquals(2, cable(0).line.size);
        assertFalse(sector(0, 2).used);
        assertTrue(sector(0, 1).used);
    }

    @Test
    public void blockedUsedAndOtherEndSectorsStopALine() {
        play(2, 1);
        // A step past the next sector, or into another wire's end point, adds nothing.
        stroke(0, 0, 0, 2, 0, 1, 0, 2, 1, 2);
        // Only (0,0),(0,1),(0,2) were laid: the jump to row 2 is skipped and (1,2) is refused.
        assertEquals(3, cable(0).line.size);
        // Blocked.
        stroke(2, 1, 2, 2);
        assertEquals(1, cable(3).line.size);
        // Used by another wire.
        stroke(1, 0, 1, 1, 0, 1);
        // (1,0),(1,1) are laid; (0,1) already belongs to cable 0.
        assertEquals(2, cable(1).line.size);
        // A finished wire goes no further.
        stroke(0, 0, 0, 1, 0, 2, 0, 3, 0, 4, 1, 4);
        assertTrue(cable(0).connected);
        assertEquals(5, cable(0).line.size);
    }

    @Test
    public void twoWiresPassStraightThroughACross() {
        play(4, 1);
        stroke(0, 2, 1, 2, 2, 2, 3, 2, 4, 2);
        Sector cross = sector(2, 2);
        assertTrue(cable(0).connected);
        assertSame(cable(0).color, cross.color);

        // Over the cross and back: the wire is left before it, and only its slot is freed.
        stroke(2, 0, 2, 1, 2, 2);
        assertEquals(4, cable(1).line.size);
        assertTrue(cross.crossUsed);
        // Staying on the cross after that doesn't lay it again.
        stroke(2, 0, 2, 1, 2, 2, 2, 3, 2, 2, 2, 2);
        // Backing off the cross frees only cable 1's crossing slot; cable 0 still holds the
        // sector.
        assertEquals(2, cable(1).line.size);
        assertFalse(cross.crossUsed);
        assertTrue(cross.used);

        stroke(2, 0, 2, 1, 2, 2, 2, 3, 2, 4);
        assertTrue(cable(1).connected);
        assertSame(cable(1).color, cross.crossColor);
    }

    @Test
    public void fillTheGridFlashesFreeSectorsUntilEveryOneIsCovered() {
        play(3, 1);
        stroke(0, 0, 0, 1, 0, 2, 0, 3, 0, 4, 1, 4);
        stroke(1, 0, 1, 1, 1, 2, 1, 3, 2, 3);
        stroke(2, 4, 3, 4, 4, 4, 4, 3);
        stroke(2, 0, 2, 1, 2, 2, 3, 2, 3, 3);
        stroke(3, 1, 4, 1, 4, 2);
        // All wires are drawn but free sectors remain, so the level flashes and no rank is saved
        // yet.
        assertTrue(level().flash);
        assertEquals(0, game.getSaveManager(3).retrieveSave().levels.get(1).rank);

        // Redrawing the last wire through (3,0),(4,0) covers the free cells, which finishes the
        // level with rank 1.
        stroke(3, 1, 3, 0, 4, 0, 4, 1, 4, 2);
        assertFalse(level().flash);
        assertEquals(1, game.getSaveManager(3).retrieveSave().levels.get(1).rank);
    }
}
