/*
 * Stores the player's clue count and the sound and music switches, and moves them to and from
 * JSON.
 */
package com.fensario.wireconnect;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class Profile implements Json.Serializable{
    public int clues;
    public int newClue;
    /**
     * Static, so every Profile shares these switches, and reading any profile overwrites them for
     * the whole game.
     */
    public static boolean soundEnabled = true;
    public static boolean musicEnabled = true;

    public Profile(){
        // A new profile starts with five clues.
        clues = 5;
        newClue = 0;
    }

    @Override
    public void write(Json json) {
        json.writeValue("clues", clues);
        json.writeValue("newClue", newClue);
        json.writeValue("soundEnabled", soundEnabled);
        json.writeValue("musicEnabled", musicEnabled);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        clues = json.readValue("clues", Integer.class, jsonData);
        newClue = json.readValue("newClue", Integer.class, jsonData);
        soundEnabled = json.readValue("soundEnabled", Boolean.class, jsonData);
        musicEnabled = json.readValue("musicEnabled", Boolean.class, jsonData);
    }
}
