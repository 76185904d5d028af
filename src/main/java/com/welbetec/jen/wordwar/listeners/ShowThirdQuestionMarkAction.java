/*
 * One-shot scene2d action revealing a GameScreen question mark; questionMarks must hold at least
 * three entries when it runs, or act throws.
 */
package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.Action;

final class ShowThirdQuestionMarkAction extends Action
{
  final GameScreen screen;

  ShowThirdQuestionMarkAction(GameScreen screen)
  {
    this.screen = screen;
  }
  @Override
  public boolean act(float delta) {
    // Shows question mark 2; finishes after one call.
    this.screen.questionMarks[2].setVisible(true);
    return true;
  }
}
