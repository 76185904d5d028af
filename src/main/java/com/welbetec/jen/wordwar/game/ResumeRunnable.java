package com.welbetec.jen.wordwar.game;

import com.welbetec.jen.wordwar.model.GameState;

final class ResumeRunnable implements Runnable {
    final PauseCallback parent;

    ResumeRunnable(final PauseCallback parent) {
        this.parent = parent;
    }

    /**
     * Sets PLAYING; PauseCallback posts this through Gdx.app rather than running it directly.
     */
    @Override
	public final void run() {
        GameScreen2.gameModel.setPhase(GameState.Phase.PLAYING);
    }
}
