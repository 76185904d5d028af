package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.utils.async.AsyncTask;
import com.welbetec.jen.wordwar.WordWarGame;

final class GameScreen$16 implements AsyncTask
{
  final GameScreen screen;
  
  GameScreen$16(GameScreen paramGameScreen) {
    screen = paramGameScreen;
  }
  /**
   * Passes the game's text to social.finishMatch and always returns null.
   */
  @Override
  public Object call() throws Exception {
    WordWarGame.social.finishMatch(screen.getSelectedWordText());
    return null;
  }
}
