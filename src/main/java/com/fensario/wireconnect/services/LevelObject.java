/*
 * Plain data record for one level element. Its int type is compared against the SIZE, GRID and
 * CABLE codes, and each constructor fills a different subset of fields.
 */
package com.fensario.wireconnect.services;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class LevelObject {
    public static int SIZE = 0;
    public static int GRID = 1;
    public static int CABLE = 2; 

    public int type;
    /**
     * Starts empty, so objects read without points still have a list; the colour constructor
     * replaces it.
     */
    public Array<Vector2> points = new Array<>();
    public Vector2 pos;
    public float var;

    public int value;
    public Color color;

    /**
     * No-argument constructor lets libGDX Json create instances when reading.
     */
    public LevelObject() {}

    public LevelObject(int type, int value) {
        this.type = type;
        this.value = value;
    }

    public LevelObject(int type, Vector2 pos, float var) {
        this.type = type;
        this.pos = pos;
        this.var = var;
    }

    public LevelObject(int type, Vector2 pos, float var, int value) {
        this.type = type;
        this.pos = pos;
        this.var = var;    
        this.value = value;    
    }

    public LevelObject(int type, Color color, Array<Vector2> points) {
        this.type = type;
        this.color = color;
        this.points = points;
    }
}
