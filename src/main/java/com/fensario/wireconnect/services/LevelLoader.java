/*
 * Fetches a level's text from Levels by difficulty and number. On first request it turns that text
 * into a LevelTemplate and caches it. Text made only of base64 characters is decoded before JSON
 * parsing, and the "LevelObject" tag maps to the LevelObject class.
 */
package com.fensario.wireconnect.services;

import com.fensario.wireconnect.WireConnect;
import com.fensario.wireconnect.levels.data.Levels;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;

public class LevelLoader {

    private LevelTemplate level;
    private Levels levelData;
    private String levelAsText;
    
    public LevelLoader(int diff, int levelNumber) {
        levelData = new Levels(diff, levelNumber);
        this.levelAsText = levelData.level;
    }

    public LevelTemplate retrieveLevel(){
        if (this.level != null) {
            return this.level;
        }

        Json json = new Json();
        try {
            // JSON with braces or quotes fails this check and is parsed as is.
            if (levelAsText.matches("^[A-Za-z0-9/+=]+$")) {
                // Content appears to be base64 encoded, decode it
                levelAsText = Base64Coder.decodeString(levelAsText);
            }

            // parse its data
            json.addClassTag("LevelObject", LevelObject.class);
            this.level = json.fromJson(LevelTemplate.class, levelAsText);

        } catch (Exception e) {
            // log the failure through GDX's application logger
            Gdx.app.error(WireConnect.LOG, "Unable to parse existing level data file", e);
        }

        // Stays null after a parse failure, so the next call tries again with the possibly already
        // decoded text.
        return this.level;
    }
}
