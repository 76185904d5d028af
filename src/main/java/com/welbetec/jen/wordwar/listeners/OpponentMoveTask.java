package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.utils.async.AsyncTask;
import com.google.Move;

final class OpponentMoveTask
implements AsyncTask
{
  final OpponentTurnTask task;
  private final Move tourStep;

  OpponentMoveTask(OpponentTurnTask task, Move tourStep) {
    this.task = task;
    this.tourStep = tourStep;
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
