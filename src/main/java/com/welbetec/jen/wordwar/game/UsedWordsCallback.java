/*
 * When onClose fires, puts the shared GameScreen2.gameModel back in the PLAYING phase so play
 * continues.
 */
package com.welbetec.jen.wordwar.game;

import com.google.Callback;
import com.welbetec.jen.wordwar.model.GameState;

final class UsedWordsCallback implements Callback {
    final GameScreen2 screen;

    UsedWordsCallback(final GameScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public final void onClose() {
        GameScreen2.gameModel.setPhase(GameState.Phase.PLAYING);
    }
}
