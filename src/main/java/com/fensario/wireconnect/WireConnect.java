/*
 * Starts the game: it loads the profile and five save slots into static managers, builds the art,
 * audio and music holders, then shows the splash screen. Screen changes pass through one
 * transition screen that is handed the old and new screens.
 */
package com.fensario.wireconnect;

import com.fensario.wireconnect.assets.Art;
import com.fensario.wireconnect.assets.Audio;
import com.fensario.wireconnect.assets.MusicPlayer;
import com.fensario.wireconnect.screens.ChangeScreen;
import com.fensario.wireconnect.screens.SplashScreen;
import com.fensario.wireconnect.services.ProfileManager;
import com.fensario.wireconnect.services.SaveManager;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

public class WireConnect extends Game{
    public static final String LOG = WireConnect.class.getSimpleName();
    private ChangeScreen change;
    public Art art;
    public Audio audio;
    public MusicPlayer music;
    public static ProfileManager profileManager;
    public static SaveManager saveBManager;
    public static SaveManager saveCManager;
    public static SaveManager saveEManager;
    public static SaveManager saveFManager;
    public static SaveManager saveMManager;

    @Override
    public void create(){
        // Profile and saves are read before any asset or screen is built, so screens created
        // afterwards find their data ready.
        profileManager = new ProfileManager();
        profileManager.retrieveProfile();

        saveEManager = new SaveManager(1);
        saveEManager.retrieveSave();
        saveBManager = new SaveManager(2);
        saveBManager.retrieveSave();
        saveFManager = new SaveManager(3);
        saveFManager.retrieveSave();
        saveCManager = new SaveManager(4);
        saveCManager.retrieveSave();
        saveMManager = new SaveManager(5);
        saveMManager.retrieveSave();
    	
        art = new Art();
        audio = new Audio();
        music = new MusicPlayer();
        change = new ChangeScreen(this);

        setScreen(new SplashScreen(this));
    }

    @Override
    public void resume(){
    }

    @Override
    public void dispose(){
        art.dispose();
        audio.dispose();
        music.dispose();
    }

    /**
     * The transition screen becomes current first, then receives both screens to move between.
     */
    public void changeScreen(Screen oldscreen, Screen newscreen){
        setScreen(change);
        change.change(oldscreen, newscreen);
    }

    public ProfileManager getProfileManager(){
        return profileManager;
    }

    /**
     * Maps slot numbers 1 to 5 to the managers built in create; any other value, such as 0 or 6,
     * falls back to slot 1.
     */
    public SaveManager getSaveManager(int diff){
    	return diff == 1 ? saveEManager : diff == 2 ? saveBManager : diff == 3 ? saveFManager : diff == 4 ? saveCManager : diff == 5 ? saveMManager : saveEManager;
    }
}
