/*
 * One-shot scene2d action that makes a GameScreen question mark visible; questionMarks must be set
 * and non-empty before it runs, or act throws.
 */
package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.Action;

final class ShowFirstQuestionMarkAction extends Action
{
  final GameScreen screen;

  ShowFirstQuestionMarkAction(GameScreen screen)
  {
    this.screen = screen;
  }
  @Override
  public boolean act(float delta) {
    // Shows question mark 0; finishes after one call.
    this.screen.questionMarks[0].setVisible(true);
    return true;
  }
}
