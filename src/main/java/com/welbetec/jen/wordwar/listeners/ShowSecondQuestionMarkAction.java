/*
 * One-shot scene2d action revealing a GameScreen question mark; questionMarks must hold at least
 * two entries when it runs, or act throws.
 */
package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.Action;

final class ShowSecondQuestionMarkAction extends Action
{
  final GameScreen screen;
  
  ShowSecondQuestionMarkAction(GameScreen screen) {
    this.screen = screen;
  }
  @Override
  public boolean act(float delta) {
    // Shows question mark 1; finishes after one call.
    screen.questionMarks[1].setVisible(true);
    return true;
  }
}
