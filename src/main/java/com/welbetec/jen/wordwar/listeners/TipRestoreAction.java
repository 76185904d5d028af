package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.welbetec.jen.wordwar.dictionary.Assets;

final class TipRestoreAction extends Action
{
  final GameScreen screen;
  
  TipRestoreAction(GameScreen screen) {
    this.screen = screen;
  }
  /**
   * Sets the "tip" drawable on tipButton; returning true ends this action after one call.
   */
  @Override
  public boolean act(float delta) {
    screen.tipButton.setDrawable(Assets.getInstance().getDrawable("tip"));
    return true;
  }
}
