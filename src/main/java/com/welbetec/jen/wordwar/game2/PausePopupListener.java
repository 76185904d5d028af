/*
 * Reacts to the pause popup: closing it or pressing its positive button sets the shared game model
 * back to PLAYING, while the negative button leaves the phase unchanged.
 */
package com.welbetec.jen.wordwar.game2;

import com.google.PopupListener;
import com.welbetec.jen.wordwar.model.GameState;

final class PausePopupListener implements PopupListener {
final PauseButtonListener owner;

    PausePopupListener(final PauseButtonListener owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClose() {
        GameScreen.gameModel.setPhase(GameState.Phase.PLAYING);
    }
    
    @Override
    public final void onNegative() {
    }
    
    @Override
    public final void onPositive() {
        GameScreen.gameModel.setPhase(GameState.Phase.PLAYING);
    }
}
