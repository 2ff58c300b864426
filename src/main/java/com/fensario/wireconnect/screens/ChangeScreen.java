/*
 * Switches screens by disposing the old one before handing the new one to the game.
 */
package com.fensario.wireconnect.screens;

import com.fensario.wireconnect.WireConnect;
import com.badlogic.gdx.Screen;

public class ChangeScreen extends BasicScreen {
  
  public ChangeScreen(WireConnect game) {
    super(game);
  }
  
  public void change(Screen oldscreen, Screen newscreen) {
    oldscreen.dispose();
    game.setScreen(newscreen);
  }

}
