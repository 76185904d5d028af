package com.welbetec.jen.wordwar.game2;

import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.model.GameState;

/**
 * The EASY (6x6) game screen. The gameplay is listeners.GameScreen's; only the board size and the
 * progress store (GameSettings) differ.
 */
public class GameScreen extends com.welbetec.jen.wordwar.listeners.GameScreen {

	public GameScreen(final WordWarGame game, final GameState.Mode mode, final String board, final boolean resume, final String matchId, final int level) {
		super(game, mode, board, resume, matchId, level, WordWarGame.Difficulty.EASY);
	}

	@Override
	protected int getCurrentLevel() {
		return GameSettings.getCurrentLevel();
	}

	@Override
	protected void saveCurrentLevel(final int level) {
		GameSettings.getInstance().setCurrentLevel(level);
	}

	@Override
	protected void saveStars(final int level, final int stars) {
		GameSettings.getInstance().setStars(level, stars);
	}

	@Override
	protected void saveBoard(final String board) {
		GameSettings.saveBoard(board);
	}
}
