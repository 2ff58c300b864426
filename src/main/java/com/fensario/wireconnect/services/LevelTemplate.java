/*
 * Wraps a level's objects and writes them under the JSON key "Objects". The untyped read relies on
 * each element's class tag, such as LevelObject, to build the right type.
 */
package com.fensario.wireconnect.services;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class LevelTemplate implements Json.Serializable  {
    public Array<LevelObject> objects = new Array<>();

    @Override
    public void write(Json json) {
        json.writeValue("Objects", objects); 
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        objects = json.readValue("Objects", Array.class, jsonData);
    }
    
}
