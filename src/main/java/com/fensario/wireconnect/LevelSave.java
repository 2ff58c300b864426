/*
 * Keeps unlock progress and per-level results for one save, and turns them to and from flat JSON
 * keys through libGDX's Json.Serializable. The constructor fills the list, and write and read walk
 * the same index range, so the list is already sized when read fills it.
 */
package com.fensario.wireconnect;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class LevelSave implements Json.Serializable{
    public int levelUnlocked;
    public int lastLevel;
    public Array<LevelData> levels;
    private int levelTotal = 100;

    public LevelSave(){
        levelUnlocked = 1;
        lastLevel = 1;
        levels = new Array<LevelData>();
        
        // Runs for i = 1 to 101 with levelTotal at 100, so 101 entries exist, numbered 1 to 101,
        // with level 1 at index 0.
        for(int i = 1; i < levelTotal + 2; i ++){
            LevelData level = new LevelData(i);
            levels.add(level);
        }
    }

    @Override
    public void write(Json json) {
        json.writeValue("levelUnlocked", levelUnlocked);
        json.writeValue("lastLevel", lastLevel);

        // Keys follow the list index from 1 upward, so index 0 gets no key; with 101 entries this
        // writes Level1 through Level100.
        for(int i = 1; i < levels.size; i++){
            LevelData level = levels.get(i);
            json.writeValue("Level" + i + "Moves", level.moves);
            json.writeValue("Level" + i + "Rank", level.rank);
        }
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        levelUnlocked = json.readValue("levelUnlocked", Integer.class, jsonData);
        lastLevel = json.readValue("lastLevel", Integer.class, jsonData);

        for(int i = 1; i < levels.size; i++){
            LevelData level = levels.get(i);
            level.moves = json.readValue("Level" + i + "Moves", Integer.class, jsonData);
            level.rank = json.readValue("Level" + i + "Rank", Integer.class, jsonData);
        }
    }
}
