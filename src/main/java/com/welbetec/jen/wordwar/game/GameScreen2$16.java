package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.utils.async.AsyncTask;
import com.welbetec.jen.wordwar.WordWarGame;

final class GameScreen2$16 implements AsyncTask {
    final GameScreen2 screen;

    GameScreen2$16(final GameScreen2 screen) {
        this.screen = screen;
    }

    /**
     * Hands the screen's selected word text to social.finishMatch; the task result is always null.
     */
    @Override
    public final Object call() throws Exception {
        WordWarGame.social.finishMatch(screen.getSelectedWordText());
        return null;
    }
}
