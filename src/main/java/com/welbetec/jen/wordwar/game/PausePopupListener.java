package com.welbetec.jen.wordwar.game;

import com.google.PopupListener;
import com.welbetec.jen.wordwar.model.GameState;

final class PausePopupListener implements PopupListener {
    final PauseButtonListener parent;

    PausePopupListener(final PauseButtonListener parent) {
        this.parent = parent;
    }

    /**
     * Both onClose() and onPositive() put the game back to PLAYING after the pause popup; onNegative() leaves the phase as
     * it is.
     */
    @Override
    public final void onClose() {
        GameScreen2.gameModel.setPhase(GameState.Phase.PLAYING);
    }

    @Override
    public final void onPositive() {
        GameScreen2.gameModel.setPhase(GameState.Phase.PLAYING);
    }

    @Override
    public final void onNegative() {
    }
}
