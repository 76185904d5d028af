package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.scenes.scene2d.Action;

final class HideQuestionMarksAction extends Action {
    final GameScreen2 screen;

    HideQuestionMarksAction(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    /**
     * Passes false to all three questionMarks at once, undoing ShowFirstQuestionMarkAction, ShowSecondQuestionMarkAction and ShowThirdQuestionMarkAction.
     */
    @Override
    public final boolean act(final float delta) {
        this.screen.questionMarks[0].setVisible(false);
        this.screen.questionMarks[1].setVisible(false);
        this.screen.questionMarks[2].setVisible(false);
        return true;
    }
}
