package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.utils.async.AsyncTask;
import com.google.Move;

final class GameScreen$18$1
implements AsyncTask
{
  final GameScreen$18 task;
  private final Move tourStep;

  GameScreen$18$1(GameScreen$18 paramTask, Move paramTourStep) {
    task = paramTask;
    tourStep = paramTourStep;
  }
  
  /**
   * Asks wordValidator for its reply to the captured move; the result is always null.
   */
  @Override
  public Object call() throws Exception {
    task.screen.wordValidator.requestMove(tourStep, task.screen);
    return null;
  }
}
