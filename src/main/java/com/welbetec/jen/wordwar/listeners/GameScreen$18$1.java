package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.utils.async.AsyncTask;
import com.google.i;

final class GameScreen$18$1
implements AsyncTask
{
  final GameScreen$18 task;
  private final i tourStep;

  GameScreen$18$1(GameScreen$18 paramTask, i paramTourStep) {
    task = paramTask;
    tourStep = paramTourStep;
  }
  
  /**
   * Asks wordValidator for its reply to the captured move; the result is always null.
   */
  @Override
  public Object call() throws Exception {
    task.screen.wordValidator.a(tourStep, task.screen);
    return null;
  }
}
