package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class GameScreen$4 extends InputListener {
  final GameScreen screen;
  
  GameScreen$4(GameScreen paramGameScreen) {
    screen = paramGameScreen;
  }
  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    // disableTour runs before saveAndQuit, so it is applied before the screen is left.
    GameProgress.getInstance().disableTour();
    screen.saveAndQuit();
    return true;
  }
}
