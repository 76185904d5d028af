package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.utils.Timer;
import com.google.Move;

final class GameScreen2$18 extends Timer.Task {
    final GameScreen2 screen;
    private final Move turn;

    GameScreen2$18(final GameScreen2 screen, final Move turn) {
        super();
        this.screen = screen;
        this.turn = turn;
    }

    /**
     * Does not validate here; it hands a GameScreen2$18$1 task to the screen's actionQueue.
     */
    @Override
	public final void run() {
        this.screen.actionQueue.submit(new GameScreen2$18$1(this, this.turn));
    }
}
