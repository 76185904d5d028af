package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.utils.async.AsyncTask;
import com.welbetec.jen.wordwar.WordWarGame;

final class FinishMatchTask implements AsyncTask
{
  final GameScreen screen;
  
  FinishMatchTask(GameScreen screen) {
    this.screen = screen;
  }
  /**
   * Passes the game's text to social.finishMatch and always returns null.
   */
  @Override
  public Object call() throws Exception {
    WordWarGame.social.finishMatch(screen.getGameText());
    return null;
  }
}
