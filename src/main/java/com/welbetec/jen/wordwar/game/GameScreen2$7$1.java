package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.Gdx;
import com.google.Callback;

final class GameScreen2$7$1 implements Callback {
    final GameScreen2$7 parent;

    GameScreen2$7$1(final GameScreen2$7 parent) {
        this.parent = parent;
    }

    /**
     * Resumes play from the meaning callback by posting GameScreen2$7$1$1 through Gdx.app.
     */
    @Override
    public final void onClose() {
        Gdx.app.postRunnable(new GameScreen2$7$1$1(this));
    }
}
