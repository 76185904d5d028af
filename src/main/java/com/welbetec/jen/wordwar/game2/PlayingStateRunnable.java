/*
 * Posted by AdClosedCallback, it sets the shared game model's phase back to PLAYING on the render
 * thread.
 */
package com.welbetec.jen.wordwar.game2;

import com.welbetec.jen.wordwar.model.GameState;

final class PlayingStateRunnable implements Runnable {
    final AdClosedCallback owner;

    PlayingStateRunnable(AdClosedCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        GameScreen.gameModel.setPhase(GameState.Phase.PLAYING);
    }
}
