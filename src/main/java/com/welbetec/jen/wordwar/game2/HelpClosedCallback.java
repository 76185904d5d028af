/*
 * Close hook for the help dialog opened by HelpClickListener: onClose sets the shared
 * GameScreen.gameModel phase back to PLAYING, ending the pause.
 */
package com.welbetec.jen.wordwar.game2;

import com.google.Callback;
import com.welbetec.jen.wordwar.model.GameState;

final class HelpClosedCallback implements Callback {
    final HelpClickListener owner;

	HelpClosedCallback(final HelpClickListener owner) {
        this.owner = owner;
	}
    
    @Override
    public final void onClose() {
        GameScreen.gameModel.setPhase(GameState.Phase.PLAYING);
    }
}
