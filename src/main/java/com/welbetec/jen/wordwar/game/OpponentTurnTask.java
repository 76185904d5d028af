package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.utils.Timer;
import com.google.Move;

final class OpponentTurnTask extends Timer.Task {
    final GameScreen2 screen;
    private final Move turn;

    OpponentTurnTask(final GameScreen2 screen, final Move turn) {
        super();
        this.screen = screen;
        this.turn = turn;
    }

    /**
     * Does not validate here; it hands a OpponentMoveTask task to the screen's actionQueue.
     */
    @Override
	public final void run() {
        this.screen.actionQueue.submit(new OpponentMoveTask(this, this.turn));
    }
}
