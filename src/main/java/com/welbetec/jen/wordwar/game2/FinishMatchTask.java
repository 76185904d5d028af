package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.utils.async.AsyncTask;
import com.welbetec.jen.wordwar.WordWarGame;

final class FinishMatchTask implements AsyncTask {
    final GameScreen screen;

	FinishMatchTask(final GameScreen screen) {
        this.screen = screen;
	}
    
    @Override
    public final Object call() throws Exception {
        // Finishes the match with getGameText; no result is needed, so null is returned.
        WordWarGame.social.finishMatch(this.screen.getGameText());
        return null;
    }
}
