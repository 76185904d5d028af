package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.scenes.scene2d.Action;

final class ShowThirdQuestionMarkAction extends Action {
    final GameScreen2 screen;

    ShowThirdQuestionMarkAction(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    /**
     * Passes true to questionMarks[2]; HideQuestionMarksAction passes false to all three.
     */
    @Override
    public final boolean act(final float delta) {
        this.screen.questionMarks[2].setVisible(true);
        return true;
    }
}
