package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.utils.async.AsyncTask;
import com.welbetec.jen.wordwar.WordWarGame;

final class GameScreen2$17 implements AsyncTask {
    final GameScreen2 screen;

    GameScreen2$17(final GameScreen2 screen) {
        this.screen = screen;
    }

    /**
     * Hands the screen's selected word text to social.endTurn; the task result is always null.
     */
    @Override
    public final Object call() throws Exception {
        WordWarGame.social.endTurn(screen.getSelectedWordText());
        return null;
    }
}
