package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.utils.Timer;
import com.google.Move;

final class OpponentTurnTask extends Timer.Task
{
  final GameScreen screen;
  private final Move tourStep;
  
  OpponentTurnTask(GameScreen screen, Move tourStep) {
    this.screen = screen;this.tourStep = tourStep;
  }
  /**
   * When the timer fires, the computer's move is queued on actionQueue rather than run here.
   */
  public void run()
  {
    screen.actionQueue.submit(new OpponentMoveTask(this, tourStep));
  }
}
