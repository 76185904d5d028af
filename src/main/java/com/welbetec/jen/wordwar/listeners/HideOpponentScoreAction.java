package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.Action;

final class HideOpponentScoreAction extends Action
{
  final GameScreen screen;

  HideOpponentScoreAction(GameScreen screen)
  {
    this.screen = screen;
  }
  @Override
  public boolean act(float delta) {
    // Sets the label's alpha to zero; finishes after one call.
    this.screen.opponentScoreLabel.getColor().a = 0.0F;
    return true;
  }
}
