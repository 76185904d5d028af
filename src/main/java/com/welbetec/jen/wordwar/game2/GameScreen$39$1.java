package com.welbetec.jen.wordwar.game2;

import com.google.Callback;
import com.welbetec.jen.wordwar.model.GameState;

final class GameScreen$39$1 implements Callback {
    final GameScreen$39 owner;

	GameScreen$39$1(final GameScreen$39 owner) {
        this.owner = owner;
	}
    
    @Override
    public final void onClose() {
        // The help dialog's callback puts the game back into the PLAYING phase.
        GameScreen.gameModel.setPhase(GameState.Phase.PLAYING);
    }
}
