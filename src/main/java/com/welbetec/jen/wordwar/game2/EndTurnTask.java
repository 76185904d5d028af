package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.utils.async.AsyncTask;
import com.welbetec.jen.wordwar.WordWarGame;

final class EndTurnTask implements AsyncTask {
    final GameScreen screen;

	EndTurnTask(final GameScreen screen) {
        this.screen = screen;
	}
    
    @Override
    public final Object call() throws Exception {
        // Ends the turn with getGameText; the caller needs no result, so null is returned.
        WordWarGame.social.endTurn(this.screen.getGameText());
        return null;
    }
}
