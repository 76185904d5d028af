package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.utils.async.AsyncTask;
import com.google.i;

final class GameScreen2$18$1 implements AsyncTask {
    final GameScreen2$18 parent;
    private final i turn;

    GameScreen2$18$1(final GameScreen2$18 parent, final i turn) {
        this.parent = parent;
        this.turn = turn;
    }

    /**
     * Validates the stored turn with wordValidator, passing the screen too; the task result is
     * always null.
     */
    @Override
    public final Object call() throws Exception {
        this.parent.screen.wordValidator.a(this.turn, this.parent.screen);
        return null;
    }
}
