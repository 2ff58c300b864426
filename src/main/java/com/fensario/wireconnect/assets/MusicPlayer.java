/*
 * Plays one looping music track at a time at quarter volume, keeping the loaded track on its enum
 * constant and the current choice in musicPlaying. Loading a different track stops and disposes
 * the old one first; fade lowers the volume step by step until it stops the track.
 */
package com.fensario.wireconnect.assets;

import com.fensario.wireconnect.Profile;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;

public class MusicPlayer implements Disposable{
    /**
     * Null when no track is loaded; stop resets it, so the next play loads the file again.
     */
    private MusicFile musicPlaying;

    public enum MusicFile{
        MENU("sound/menu.ogg");

        private Music musicResource;
        private final String fileName;

        MusicFile(String fileName){
            this.fileName = fileName;
        }

        public String getFileName(){
            return fileName;
        }

        public Music getMusicResource(){
            return musicResource;
        }

        public void setMusicResource(Music musicPlaying){
            this.musicResource = musicPlaying;
        }
    }

    public void play(MusicFile music){
        // With music switched off nothing changes, and a track already playing keeps playing.
        if(Profile.musicEnabled){
            // Same track: resume the loaded resource and restore volume 0.25 instead of reloading.
            if(musicPlaying == music){
                Music musicResource = musicPlaying.getMusicResource();
                musicResource.setVolume(0.25f);
                musicResource.play();
            }
            else{
                stop();
                FileHandle musicFile = Gdx.files.internal(music.getFileName());
                Music musicResource = Gdx.audio.newMusic(musicFile);
                musicResource.setVolume(0.25f);
                musicResource.setLooping(true);
                musicResource.play();
                musicPlaying = music;
                musicPlaying.setMusicResource(musicResource);
            }
        }
    }

    public void pause(){
        if(musicPlaying != null){
            Music musicResource = musicPlaying.getMusicResource();
            musicResource.pause();
        }
    }

    public void playPaused(){
        if(musicPlaying != null){
            Music musicResource = musicPlaying.getMusicResource();
            musicResource.play();
        }
    }

    public void fade(){
        if(musicPlaying != null){
            Music musicResource = musicPlaying.getMusicResource();
            // Each call lowers volume by 0.01, so from 0.25 about 23 calls bring it to 0.02 or
            // below, where the track is stopped and freed.
            float volume = musicResource.getVolume() - 0.01f;
            musicResource.setVolume(volume);
            if(musicResource.getVolume() <= 0.02){
                this.stop();
            }
        }
    }

    public void stop(){
        if(musicPlaying != null){
            Music musicResource = musicPlaying.getMusicResource();
            musicResource.stop();
            musicResource.dispose();
            musicPlaying = null;
        }
    }

    @Override
    public void dispose(){
        this.stop();
    }
}
