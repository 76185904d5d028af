/*
 * Sets the shared game model's phase back to PLAYING. PauseCallback posts it, so it runs on the
 * render thread.
 */
package com.welbetec.jen.wordwar.listeners;

import com.welbetec.jen.wordwar.model.GameState;

final class ResumeRunnable implements Runnable {
    final PauseCallback callback;
    ResumeRunnable(PauseCallback pauseCallback) { this.callback = pauseCallback; }
    @Override
    public final void run() { GameScreen.gameModel.setPhase(GameState.Phase.PLAYING); }
}
