package com.welbetec.jen.wordwar.listeners;

import com.google.PopupListener;
import com.welbetec.jen.wordwar.model.GameState;

/**
 * Popup callbacks: onPositive() and onClose() resume PLAYING, and onNegative() leaves the phase as it is.
 */
final class PausePopupListener
implements PopupListener
{
  final PauseButtonListener listener;

  PausePopupListener(PauseButtonListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClose()
  {
    GameScreen.gameModel.setPhase(GameState.Phase.PLAYING);
  }

  @Override
  public void onPositive() {
    GameScreen.gameModel.setPhase(GameState.Phase.PLAYING);
  }

  @Override
  public void onNegative()
  {
  }
}
