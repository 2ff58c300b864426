/*
 * Checks that Audio.play reads the sound switch on every call, using the mocked Sound that
 * GameTest hands out for connect.ogg.
 */
package com.fensario.wireconnect.assets;

import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.fensario.wireconnect.GameTest;
import com.fensario.wireconnect.Profile;
import org.junit.Test;

public class AudioTest extends GameTest {

    @Test
    public void soundsPlayOnlyWhileSoundIsOn() {
        Profile.soundEnabled = false;
        game.audio.play(Audio.SoundFile.CONNECT, 1, 1);
        verify(sounds.get("connect.ogg"), never()).play(1, 1, 0);

        Profile.soundEnabled = true;
        game.audio.play(Audio.SoundFile.CONNECT, 1, 1);
        // The mock is shared by file name, so this is the same instance the splash loaded.
        verify(sounds.get("connect.ogg")).play(1, 1, 0);
    }
}
