/*
 * Holds two shared libGDX colours, orange and brown, as public static fields.
 */
package com.fensario.wireconnect.services;

import com.badlogic.gdx.graphics.Color;

public class Colours {

    public static Color orange = new Color(1f, 0.5f, 0, 1f);
    public static Color brown = new Color(0.6f, 0.35f, 0.0f, 1f);

}
