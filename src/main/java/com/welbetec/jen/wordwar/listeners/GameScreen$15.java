package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.Action;

final class GameScreen$15 extends Action
{
  final GameScreen screen;

  GameScreen$15(GameScreen paramGameScreen)
  {
    this.screen = paramGameScreen;
  }
  @Override
  public boolean act(float f) {
    // Sets the label's alpha to zero; finishes after one call.
    this.screen.opponentScoreLabel.getColor().a = 0.0F;
    return true;
  }
}
