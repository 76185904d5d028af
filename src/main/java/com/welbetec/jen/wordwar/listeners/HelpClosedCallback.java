package com.welbetec.jen.wordwar.listeners;

import com.google.Callback;
import com.welbetec.jen.wordwar.model.GameState;

final class HelpClosedCallback
implements Callback
{
  final HelpClickListener listener;

  HelpClosedCallback(HelpClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClose()
  {
    // Puts the game back into PLAYING after the pause set by HelpClickListener.
    GameScreen.gameModel.setPhase(GameState.Phase.PLAYING);
  }
}
