package com.fensario.wireconnect.services;

import com.fensario.wireconnect.Profile;
import com.fensario.wireconnect.WireConnect;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;

public class ProfileManager {

    private static final String PROFILE_DATA_FILE = "data/profile.json";

    private Profile profile;
    /**
     * A local file, writable by the app and kept between runs.
     */
    private FileHandle profileDataFile = Gdx.files.local(PROFILE_DATA_FILE);

    /**
     * Loads at most once; later calls return the cached profile.
     */
    public Profile retrieveProfile() {
        if (this.profile != null) {
            return this.profile;
        }

        Json json = new Json();
        if (profileDataFile.exists()) {
            try {
                String content = profileDataFile.readString().trim();
                // Plain JSON has braces and quotes, so it fails this pattern and is parsed as it
                // stands.
                if (content.matches("^[A-Za-z0-9/+=]+$")) {
                    // Content appears to be base64 encoded, decode it
                    content = Base64Coder.decodeString(content);
                }

                // parse its data
                this.profile = json.fromJson(Profile.class, content);

            } catch (Exception e) {
                // log the failure and replace the unreadable file with a fresh profile
                Gdx.app.error(WireConnect.LOG, "Unable to parse existing profile data file", e);
                // An unreadable file is overwritten with a default profile, and its progress is
                // lost.
                this.profile = new Profile();
                persist(profile);
            }
        } else {
            // if the profile data file doesn't yet exist... lets create it!
            this.profile = new Profile();
            persist(profile);
        }

        return this.profile;
    }

    protected void persist(Profile profile) {
        Json json = new Json();

        // Always written as base64, so the next read goes through the decoding branch.
        String content = Base64Coder.encodeString(json.toJson(profile));
        // false overwrites the file instead of appending to it.
        profileDataFile.writeString(content, false);
    }

    /**
     * Does nothing until retrieveProfile has loaded or created a profile.
     */
    public void persist() {
        if (profile != null) {
            persist(profile);
        }
    }

}
