package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.utils.async.AsyncTask;
import com.welbetec.jen.wordwar.WordWarGame;

final class EndTurnTask implements AsyncTask
{
  final GameScreen screen;
  
  EndTurnTask(GameScreen screen) {
    this.screen = screen;
  }
  /**
   * Passes the game's text to social.endTurn and always returns null.
   */
  @Override
  public Object call() throws Exception {
    WordWarGame.social.endTurn(screen.getGameText());
    return null;
  }
}
