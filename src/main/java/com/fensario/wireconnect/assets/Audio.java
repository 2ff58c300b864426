/*
 * Loads each sound effect from the internal files on first use and keeps it in an LRU cache with
 * one slot per SoundFile entry. The cache's removal listener disposes any sound it drops. load
 * fills the cache ahead of time and then sets loaded; play, pause, resume and dispose all work
 * through the same cache.
 */
package com.fensario.wireconnect.assets;

import com.fensario.wireconnect.Profile;
import com.fensario.wireconnect.services.LRUCache;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;

/**
 * Sound effects, kept loaded in an LRU cache that disposes any sound it evicts.
 */
public class Audio implements Disposable{
    public boolean loaded = false;
    private LRUCache<SoundFile, Sound> sounds;

    public enum SoundFile{
        CLICK("sound/click.ogg"),
        CONNECT("sound/connect.ogg");

        private final String fileName;

        SoundFile(String fileName){
            this.fileName = fileName;
        }

        public String getFileName(){
            return fileName;
        }
    }

    public Audio(){
        // The capacity equals the number of enum values, so the cache has room for every effect at
        // once.
        sounds = new LRUCache<SoundFile, Sound>(SoundFile.values().length);
        sounds.setEntryRemovedListener(new LRUCache.CacheEntryRemovedListener<SoundFile, Sound>(){
            @Override
            public void notifyEntryRemoved(SoundFile key, Sound value){
                // Disposing on removal frees a sound's native resources as soon as the cache lets
                // it go.
                value.dispose();
            }
        });
    }

    public void load(){
        for(SoundFile soundFile : SoundFile.values()){
            // Reading every file here means a later play only finds it in the cache and does not
            // load it.
            getSound(soundFile);
        }
        loaded = true;
    }

    /**
     * Plays only while sound is switched on.
     */
    public void play(SoundFile soundFile, float volume, float pitch){
        if(Profile.soundEnabled){
            // The third argument is the pan, and 0 keeps the sound centred.
            getSound(soundFile).play(volume, pitch, 0);
        }
    }

    // Takes the sound from the cache, loading it first when it is not there.
    private Sound getSound(SoundFile soundFile){
        Sound sound = sounds.get(soundFile);
        if(sound == null){
            sound = Gdx.audio.newSound(Gdx.files.internal(soundFile.getFileName()));
            sounds.add(soundFile, sound);
        }
        return sound;
    }

    public void pause(){
        for(Sound sound : sounds.retrieveAll()){
            sound.pause();
        }
    }

    public void resume(){
        for(Sound sound : sounds.retrieveAll()){
            sound.resume();
        }
    }

    @Override
    public void dispose(){
        // This disposes every sound the cache still holds; the cache itself keeps its entries.
        for(Sound sound : sounds.retrieveAll()){
            sound.dispose();
        }
    }
}
