package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f.a.a_2;

final class GameScreen2$15 extends a_2 {
    final GameScreen2 screen;

    GameScreen2$15(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final boolean a(final float delta) {
        // Sets x of the object returned by opponentScoreLabel.q() to 0.
        this.screen.opponentScoreLabel.q().x = 0.0f;
        return true;
    }
}
