package com.welbetec.jen.wordwar.listeners;

import com.google.Callback;
import com.welbetec.jen.wordwar.model.GameState;

final class UsedWordsCallback implements Callback
{
  final GameScreen screen;
  
  UsedWordsCallback(GameScreen screen) {
    this.screen = screen;
  }
  /**
   * Puts the game back into PLAYING when onClose() is called.
   */
  @Override
  public void onClose() {
    GameScreen.gameModel.setPhase(GameState.Phase.PLAYING);
  }
}
