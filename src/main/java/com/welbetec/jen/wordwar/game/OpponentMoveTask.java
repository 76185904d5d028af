/*
 * Runs on the screen's actionQueue, submitted by OpponentTurnTask, and passes the stored move to
 * wordValidator.requestMove with the screen as the receiver of the reply; it returns null.
 */
package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.utils.async.AsyncTask;
import com.google.Move;

final class OpponentMoveTask implements AsyncTask {
    final OpponentTurnTask parent;
    private final Move turn;

    OpponentMoveTask(final OpponentTurnTask parent, final Move turn) {
        this.parent = parent;
        this.turn = turn;
    }

    @Override
    public final Object call() throws Exception {
        this.parent.screen.wordValidator.requestMove(this.turn, this.parent.screen);
        return null;
    }
}
