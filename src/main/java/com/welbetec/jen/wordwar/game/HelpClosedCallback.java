/*
 * Callback that, once the dialog it is handed to closes, puts the game model shared through
 * GameScreen2 back into the PLAYING phase.
 */
package com.welbetec.jen.wordwar.game;

import com.google.Callback;
import com.welbetec.jen.wordwar.model.GameState;

final class HelpClosedCallback implements Callback {
    final HelpClickListener parent;

    HelpClosedCallback(final HelpClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClose() {
        GameScreen2.gameModel.setPhase(GameState.Phase.PLAYING);
    }
}
