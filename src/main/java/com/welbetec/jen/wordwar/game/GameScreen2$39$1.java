package com.welbetec.jen.wordwar.game;

import com.google.Callback;
import com.welbetec.jen.wordwar.model.GameState;

final class GameScreen2$39$1 implements Callback {
    final GameScreen2$39 parent;

    GameScreen2$39$1(final GameScreen2$39 parent) {
        this.parent = parent;
    }

    /**
     * Help dialog callback: puts the phase back to PLAYING after the pause.
     */
    @Override
    public final void onClose() {
        GameScreen2.gameModel.setPhase(GameState.Phase.PLAYING);
    }
}
