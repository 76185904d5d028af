package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.welbetec.jen.wordwar.dictionary.Assets;

final class GameScreen$10 extends Action
{
  final GameScreen screen;
  
  GameScreen$10(GameScreen paramGameScreen) {
    screen = paramGameScreen;
  }
  /**
   * Passes the "tip" asset to tipLabel.a(); returning true ends this action after one call.
   */
  @Override
  public boolean act(float f) {
    screen.tipLabel.a(Assets.getInstance().get("tip"));
    return true;
  }
}
