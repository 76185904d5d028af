package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.utils.Timer;
import com.google.Move;

final class OpponentTurnTask extends Timer.Task {
		private final Move hint;
final GameScreen screen;
    
    OpponentTurnTask(final GameScreen screen, final Move hint) {
        this.screen = screen;
		this.hint = hint;
    }
    
    @Override
    public final void run() {
        // When the timer fires, the hint is queued on actionQueue instead of being applied inside
        // the timer callback.
        this.screen.actionQueue.submit(new OpponentMoveTask(this, this.hint));
    }
}
