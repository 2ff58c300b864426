package com.fensario.wireconnect;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.fensario.wireconnect.screens.SplashScreen;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.utils.GdxNativesLoader;
import java.io.File;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;

/**
 * Starts the game on the test thread up to its main menu: libGDX's headless files and natives, a mocked GL20 whose
 * shaders report compiled, a 480x800 mocked window, mocked input and audio, and local files in a
 * fresh folder for each test.
 */
public abstract class GameTest {

    protected WireConnect game;
    protected File dir;
    protected Input input;
    protected Map<String, Sound> sounds = new HashMap<>();
    protected Music music;

    @Before
    public void startGame() throws Exception {
        // Loads libGDX's native libraries before any class that needs them is used.
        GdxNativesLoader.load();
        dir = java.nio.file.Files.createTempDirectory("wireconnect").toFile();
        Files files = spy(new HeadlessFiles());
        // Every local file goes into this test's own folder, so saves never carry over from one
        // test to the next.
        doAnswer(call -> new FileHandle(new File(dir, call.getArgument(0)))).when(files).local(anyString());
        Gdx.files = files;
        Gdx.app = mock(Application.class);

        GL20 gl = mock(GL20.class);
        // Non-zero handles, so shader and program creation look successful.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        // Argument 1 is the queried name and argument 2 the buffer the result goes into.
        doAnswer(call -> status(call.getArgument(1), call.getArgument(2))).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        doAnswer(call -> status(call.getArgument(1), call.getArgument(2))).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        Gdx.gl = Gdx.gl20 = gl;

        Gdx.graphics = mock(Graphics.class);
        // The window matches the world, so touch points need no scaling.
        when(Gdx.graphics.getWidth()).thenReturn(480);
        when(Gdx.graphics.getHeight()).thenReturn(800);
        Gdx.input = input = mock(Input.class);
        Gdx.audio = mock(com.badlogic.gdx.Audio.class);
        // One mock per file name, so a test can look up a sound by name, as AudioTest does.
        when(Gdx.audio.newSound(any())).thenAnswer(call -> sounds.computeIfAbsent(((FileHandle) call.getArgument(0)).name(), name -> mock(Sound.class)));
        when(Gdx.audio.newMusic(any())).thenAnswer(call -> music = mock(Music.class));

        // These flags are static and outlive a test, so every test sets them afresh.
        Profile.soundEnabled = true;
        Profile.musicEnabled = true;
        game = new WireConnect();
        game.create();
        // The splash loads the art and the sounds, fades in and out, then shows the main menu.
        for (int frame = 0; frame < 500 && game.getScreen() instanceof SplashScreen; frame++) {
            render();
        }
    }

    // Shaders compile and link; no attributes or uniforms are reported.
    private static Object status(int name, IntBuffer result) {
        // Any other query reads back as 0.
        result.put(0, name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS ? 1 : 0);
        return null;
    }

    protected void render() {
        game.getScreen().render(0.02f);
    }

    /** A finger on a point of the 480x800 world, as the current screen's touch tests see it. */
    protected void touch(float x, float y) {
        when(input.getX()).thenReturn((int) x);
        // Screen y counts down from the top: world y 720 is screen y 80.
        when(input.getY()).thenReturn((int) (800 - y));
        render();
    }

    /** A tap on a point of the 480x800 world on the current screen. */
    protected void tap(float x, float y) {
        touch(x, y);
        ((GestureDetector.GestureListener) game.getScreen()).tap(x, 800 - y, 1, 0);
    }

    /**
     * One stroke on a 5x5 board through sectors given as column and row pairs: down on the first,
     * then dragged through the rest, one frame each.
     */
    protected void stroke(int... cells) {
        GestureDetector.GestureListener screen = (GestureDetector.GestureListener) game.getScreen();
        // The cells come in column, row pairs; an odd count throws on the missing row.
        screen.touchDown(x(cells[0]), 800 - y(cells[1]), 0, 0);
        render();
        for (int i = 2; i < cells.length; i += 2) {
            screen.pan(x(cells[i]), 800 - y(cells[i + 1]), 0, 0);
            render();
        }
    }

    protected static float x(int column) {
        // Sector centres are 90 apart: columns from x 60 to 420, rows from y 220 to 580.
        return 60 + 90 * column;
    }

    protected static float y(int row) {
        return 220 + 90 * row;
    }
}
