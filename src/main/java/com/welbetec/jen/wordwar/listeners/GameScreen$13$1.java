package com.welbetec.jen.wordwar.listeners;

import com.google.j;
import com.welbetec.jen.wordwar.model.GameState;

/**
 * Popup callbacks: a() and c() resume PLAYING, and b() leaves the phase as it is.
 */
final class GameScreen$13$1
implements j
{
  final GameScreen$13 listener;

  GameScreen$13$1(GameScreen$13 paramListener) {
    listener = paramListener;
  }

  @Override
  public void c()
  {
    GameScreen.gameModel.setPhase(GameState.Phase.PLAYING);
  }

  @Override
  public void a() {
    GameScreen.gameModel.setPhase(GameState.Phase.PLAYING);
  }

  @Override
  public void b()
  {
  }
}
