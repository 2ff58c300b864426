/*
 * Holds a level button's rectangle, number and two-digit label: 7 gives "07", 12 gives "12".
 * update adds the offset's x to the rectangle's x on every call.
 */
package com.fensario.wireconnect.screens;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class LevelButton {
  
  public Rectangle r;
  public int number;
  public String textNumber;
  
  public LevelButton(Rectangle r, int number) {
    this.r = r;
    this.number = number;
    if (number < 10) {
      textNumber = "0" + number;
    } else {
      textNumber = "" + number;
    }
  }
  
  public void update(Vector2 pos) {
    r.x = pos.x + r.x;
  }

}
