package com.welbetec.jen.wordwar.game;

import com.google.j;
import com.welbetec.jen.wordwar.model.GameState;

final class GameScreen2$13$1 implements j {
    final GameScreen2$13 parent;

    GameScreen2$13$1(final GameScreen2$13 parent) {
        this.parent = parent;
    }

    /**
     * Both c() and a() put the game back to PLAYING after the pause popup; b() leaves the phase as
     * it is.
     */
    @Override
    public final void c() {
        GameScreen2.gameModel.setPhase(GameState.Phase.PLAYING);
    }

    @Override
    public final void a() {
        GameScreen2.gameModel.setPhase(GameState.Phase.PLAYING);
    }

    @Override
    public final void b() {
    }
}
