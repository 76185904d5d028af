package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f_2;
import com.google.t;

final class GameScreen2$7$1 implements t {
    final GameScreen2$7 parent;

    GameScreen2$7$1(final GameScreen2$7 parent) {
        this.parent = parent;
    }

    /**
     * Resumes play from the achievement callback by posting GameScreen2$7$1$1 through f_2.a.
     */
    @Override
    public final void c() {
        f_2.a.a(new GameScreen2$7$1$1(this));
    }
}
