package com.welbetec.jen.wordwar.listeners;

import com.google.Callback;
import com.welbetec.jen.wordwar.model.GameState;

final class UsedWordsCallback implements Callback
{
  final GameScreen screen;
  
  UsedWordsCallback(GameScreen paramGameScreen) {
    screen = paramGameScreen;
  }
  /**
   * Puts the game back into PLAYING when onClose() is called.
   */
  @Override
  public void onClose() {
    GameScreen.gameModel.setPhase(GameState.Phase.PLAYING);
  }
}
