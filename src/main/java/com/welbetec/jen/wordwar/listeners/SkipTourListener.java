/*
 * On a touch, turns the tour off in the GameProgress singleton, then has the screen save and quit;
 * returning true claims the touch.
 */
package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class SkipTourListener extends InputListener {
  final GameScreen screen;
  
  SkipTourListener(GameScreen screen) {
    this.screen = screen;
  }
  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    GameProgress.getInstance().disableTour();
    screen.saveAndQuit();
    return true;
  }
}
