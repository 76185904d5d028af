/*
 * Close callback for the used-words dialog: it returns the shared game model to PLAYING, whatever
 * phase it was in.
 */
package com.welbetec.jen.wordwar.game2;

import com.google.Callback;
import com.welbetec.jen.wordwar.model.GameState;

final class UsedWordsCallback implements Callback {
    final GameScreen screen;

	UsedWordsCallback(final GameScreen screen) {
        this.screen = screen;
	}
    
    @Override
    public final void onClose() {
        GameScreen.gameModel.setPhase(GameState.Phase.PLAYING);
    }
}
