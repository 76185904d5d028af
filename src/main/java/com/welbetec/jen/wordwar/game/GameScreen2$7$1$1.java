package com.welbetec.jen.wordwar.game;

import com.welbetec.jen.wordwar.model.GameState;

final class GameScreen2$7$1$1 implements Runnable {
    final GameScreen2$7$1 parent;

    GameScreen2$7$1$1(final GameScreen2$7$1 parent) {
        this.parent = parent;
    }

    /**
     * Sets PLAYING; GameScreen2$7$1 posts this through Gdx.app rather than running it directly.
     */
    @Override
	public final void run() {
        GameScreen2.gameModel.setPhase(GameState.Phase.PLAYING);
    }
}
