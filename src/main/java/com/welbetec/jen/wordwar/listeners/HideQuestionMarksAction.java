package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.Action;

final class HideQuestionMarksAction extends Action
{
  final GameScreen screen;

  HideQuestionMarksAction(GameScreen screen)
  {
    this.screen = screen;
  }
  @Override
  public boolean act(float delta) {
    // Hides all three question marks; the array must hold at least three.
    this.screen.questionMarks[0].setVisible(false);
    this.screen.questionMarks[1].setVisible(false);
    this.screen.questionMarks[2].setVisible(false);
    return true;
  }
}
