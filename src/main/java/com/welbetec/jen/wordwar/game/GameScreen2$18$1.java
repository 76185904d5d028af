package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.utils.async.AsyncTask;
import com.google.Move;

final class GameScreen2$18$1 implements AsyncTask {
    final GameScreen2$18 parent;
    private final Move turn;

    GameScreen2$18$1(final GameScreen2$18 parent, final Move turn) {
        this.parent = parent;
        this.turn = turn;
    }

    /**
     * Validates the stored turn with wordValidator, passing the screen too; the task result is
     * always null.
     */
    @Override
    public final Object call() throws Exception {
        this.parent.screen.wordValidator.requestMove(this.turn, this.parent.screen);
        return null;
    }
}
