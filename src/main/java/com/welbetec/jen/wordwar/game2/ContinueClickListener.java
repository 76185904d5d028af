package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.f.a.c.d;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

final class ContinueClickListener extends d {
    final GameScreen screen;

    ContinueClickListener(GameScreen game) {
        this.screen = game;
    }

    @Override
    public final void b() {
        SoundManager.getInstance().play("click");
        // Each tap plays a click, then passes the opponent's next move to the screen.
        this.screen.onOpponentMove(this.screen.opponentGame.nextMove());
    }
}
