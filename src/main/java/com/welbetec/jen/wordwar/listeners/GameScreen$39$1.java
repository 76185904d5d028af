package com.welbetec.jen.wordwar.listeners;

import com.google.Callback;
import com.welbetec.jen.wordwar.model.GameState;

final class GameScreen$39$1
implements Callback
{
  final GameScreen$39 listener;

  GameScreen$39$1(GameScreen$39 paramListener) {
    listener = paramListener;
  }

  @Override
  public void onClose()
  {
    // Puts the game back into PLAYING after the pause set by GameScreen$39.
    GameScreen.gameModel.setPhase(GameState.Phase.PLAYING);
  }
}
