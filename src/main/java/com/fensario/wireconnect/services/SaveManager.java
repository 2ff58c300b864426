/*
 * Loads and stores one of five progress save files, chosen by slot 1 to 5 in the constructor. The
 * first retrieveSave reads the file, base64-decodes it when it looks encoded, parses it as JSON
 * and caches the result. A missing or unreadable file is replaced at once by a fresh LevelSave
 * that is written out. Saves are always written as base64 JSON that overwrites the file.
 */
package com.fensario.wireconnect.services;

import com.fensario.wireconnect.LevelSave;
import com.fensario.wireconnect.WireConnect;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;

public class SaveManager {

    private static final String SAVEE_DATA_FILE = "data/saveE.json";
    private static final String SAVEB_DATA_FILE = "data/saveB.json";
    private static final String SAVEF_DATA_FILE = "data/saveF.json";
    private static final String SAVEC_DATA_FILE = "data/saveC.json";
    private static final String SAVEM_DATA_FILE = "data/saveM.json";

    private LevelSave save;
    private FileHandle saveDataFile;

    /**
     * Slot 1 maps to saveE.json and slots 2 to 5 to saveB, saveF, saveC and saveM; any other value
     * leaves saveDataFile null.
     */
    public SaveManager(int file) {
        if (file == 1) {
            saveDataFile = Gdx.files.local(SAVEE_DATA_FILE);
        }
        if (file == 2) {
            saveDataFile = Gdx.files.local(SAVEB_DATA_FILE);
        }
        if (file == 3) {
            saveDataFile = Gdx.files.local(SAVEF_DATA_FILE);
        }
        if (file == 4) {
            saveDataFile = Gdx.files.local(SAVEC_DATA_FILE);
        }
        if (file == 5) {
            saveDataFile = Gdx.files.local(SAVEM_DATA_FILE);
        }
    }

    public LevelSave retrieveSave() {
        if (this.save != null) {
            return this.save;
        }

        Json json = new Json();
        if (saveDataFile.exists()) {
            try {
                String content = saveDataFile.readString().trim();
                // Plain JSON holds braces, so it fails this check and is parsed directly.
                if (content.matches("^[A-Za-z0-9/+=]+$")) {
                    // Content appears to be base64 encoded, decode it
                    content = Base64Coder.decodeString(content);
                }

                // parse its data
                this.save = json.fromJson(LevelSave.class, content);

            } catch (Exception e) {
                // log the failure and replace the unreadable file with a fresh save
                Gdx.app.error(WireConnect.LOG, "Unable to parse existing save data file", e);
                this.save = new LevelSave();
                persist(save);
            }
        } else {
            // if the save data file doesn't yet exist... lets create it!
            this.save = new LevelSave();
            persist(save);
        }

        return this.save;
    }

    protected void persist(LevelSave save) {
        Json json = new Json();

        String content = json.toJson(save);
        // This encoding matches the decode branch in retrieveSave, so the written file reads back
        // through it.
        content = Base64Coder.encodeString(content);
        saveDataFile.writeString(content, false);
    }

    /**
     * Writes the cached save; does nothing before retrieveSave has loaded or created one.
     */
    public void persist() {
        if (save != null) {
            persist(save);
        }
    }

}
