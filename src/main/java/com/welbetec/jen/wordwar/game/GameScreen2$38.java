package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.scenes.scene2d.Action;

final class GameScreen2$38 extends Action {
    final GameScreen2 screen;

    GameScreen2$38(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    /**
     * Passes false to all three questionMarks at once, undoing GameScreen2$34, $36 and $37.
     */
    @Override
    public final boolean act(final float delta) {
        this.screen.questionMarks[0].setVisible(false);
        this.screen.questionMarks[1].setVisible(false);
        this.screen.questionMarks[2].setVisible(false);
        return true;
    }
}
