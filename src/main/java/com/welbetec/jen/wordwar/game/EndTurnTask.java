package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.utils.async.AsyncTask;
import com.welbetec.jen.wordwar.WordWarGame;

final class EndTurnTask implements AsyncTask {
    final GameScreen2 screen;

    EndTurnTask(final GameScreen2 screen) {
        this.screen = screen;
    }

    /**
     * Hands the screen's selected word text to social.endTurn; the task result is always null.
     */
    @Override
    public final Object call() throws Exception {
        WordWarGame.social.endTurn(screen.getGameText());
        return null;
    }
}
