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
    // Sets x to zero on the object returned by q(); finishes after one call.
    this.screen.opponentScoreLabel.q().x = 0.0F;
    return true;
  }
}
