package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.google.Move;

final class OpponentTurnTask extends Timer.Task
{
  final GameScreen screen;
  private final Move tourStep;
  
  OpponentTurnTask(GameScreen paramGameScreen, Move paramTourStep) {
    screen = paramGameScreen;tourStep = paramTourStep;
  }
  /**
   * When the timer fires, the computer's move is queued on actionQueue rather than run here.
   */
  public void run()
  {
    Application app = Gdx.app;
    screen.actionQueue.submit(new OpponentMoveTask(this, tourStep));
  }
}
