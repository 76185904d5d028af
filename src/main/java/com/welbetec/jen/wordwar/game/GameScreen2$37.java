package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.scenes.scene2d.Action;

final class GameScreen2$37 extends Action {
    final GameScreen2 screen;

    GameScreen2$37(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    /**
     * Passes true to questionMarks[2]; GameScreen2$38 passes false to all three.
     */
    @Override
    public final boolean act(final float delta) {
        this.screen.questionMarks[2].setVisible(true);
        return true;
    }
}
