package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f.a.a_2;

final class GameScreen2$37 extends a_2 {
    final GameScreen2 screen;

    GameScreen2$37(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    /**
     * Passes true to questionMarks[2]; GameScreen2$38 passes false to all three.
     */
    @Override
    public final boolean a(final float delta) {
        this.screen.questionMarks[2].a(true);
        return true;
    }
}
